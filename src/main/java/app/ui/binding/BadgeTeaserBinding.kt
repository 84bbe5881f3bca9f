package app.ui.binding

// The badge teaser is the article card: image, title and the labels-and-subtitle block
// (ArticleTeaserViewHolder binds the same fields).
typealias BadgeTeaserBinding = ArticleCardBinding
