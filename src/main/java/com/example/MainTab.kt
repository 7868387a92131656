package com.example

/** The bottom-bar tabs, in bar order. Saved by name (see MainTabSaver). */
enum class MainTab { TODAY, GUIDES, QURAN, PHRASES, LEARN, PROFILE }
