package com.example.ui.screens

// Default content type for quiz list items: every item has none.
val phraseQuizNullContentType: (Any?) -> Nothing? = { null }
