package com.example.ui.screens

// Maps a list index to the content type of the item at that index.
fun <T> phraseQuizItemContentType(contentType: (T) -> Any?, items: List<T>): (Int) -> Any? =
    { index -> contentType(items[index]) }
