package cn.uc.gamesdk;

/** Stand-in for the UC game SDK's login UI kinds. */
public enum UCLoginFaceType {
	USE_WIDGET
}
