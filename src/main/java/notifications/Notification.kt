package notifications

/** One in-app notification of the notification list. */
typealias Notification = app.notification.Notification2
