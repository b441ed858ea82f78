package com.selderia.mobile.data.local.database.dao

/** The notifications DAO under its second name. */
typealias NotificationDao2 = NotificationDao
