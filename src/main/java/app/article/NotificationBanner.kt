package app.article

// Data class representing a notification banner
data class NotificationBanner(
    val id: String,           // Unique identifier for the notification banner
    val message: String?,     // Message to be displayed on the banner
    val buttonText: String?,  // Text displayed on the button
    val buttonUrl: String?    // URL to which the button should navigate
)
