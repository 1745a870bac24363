package com.galtario.freedom.ad

/** Banner 广告绑定入口 [BannerAdBinder] 在调用方使用的名字。 */
typealias BannerAdHelper = BannerAdBinder
