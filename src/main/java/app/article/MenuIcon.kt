package app.article

/** The menu mappers' name for a menu item's icon: the bottom menu's [Icon2]. */
typealias MenuIcon = Icon2
