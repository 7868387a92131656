package com.example.data.calendar

/** Posisi acara terhadap "sekarang". */
enum class EventStatus { UPCOMING, PREPARING, ONGOING, PAST }
