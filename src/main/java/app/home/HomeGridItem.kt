package app.home

/** 首页网格格子，同 [homegrid.HomeGridItem]。 */
typealias HomeGridItem = homegrid.HomeGridItem
