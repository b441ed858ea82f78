package com.selderia.mobile.data.local.database

import java.time.LocalDateTime

/** Epoch millis (GMT) as the LocalDateTime the tables store them for (DateTimeConverter's rule). */
fun fromEpochMillis(value: Long): LocalDateTime = DateTimeConverter().fromEpochMillis(value)
