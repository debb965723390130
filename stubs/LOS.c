/* Stand-in for the native Cocos2d-x game library LOS: empty, so that LOS_UC's System.loadLibrary("LOS") loads. */
