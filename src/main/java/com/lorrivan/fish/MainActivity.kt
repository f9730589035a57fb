package com.lorrivan.fish

/**
 * Selects which ad network the screens use.
 */
var adsRegion = 1 //google - 1, Yandex - 2

//AdMob
var adMobStat = false
var adsCounter = 0

var displWidth = 300
var YA_tp = 0

//Yandex
var YA_banner_50 = ""
var YA_banner_big = ""
var YA_banner_interstitial = ""

var SHOW_VIDEO = 0
