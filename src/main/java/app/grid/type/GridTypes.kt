package app.grid.type

/** Where a section header stands relative to its section; it shows the divider on that side. */
enum class SectionPosition { Top, Bottom, None }

/** What a slider shows; each has its own adapter in SliderViewHolder. */
enum class HighlightType { LatestItems, MostPopularLastWeek, Podcasts }
