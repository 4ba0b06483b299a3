package com.qq.e.ads.appwall;

/** Stand-in for Tencent's app wall ad; the game only declares one. */
public class APPWall {
}
