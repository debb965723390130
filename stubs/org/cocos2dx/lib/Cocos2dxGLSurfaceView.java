package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the Cocos2d-x engine's GL view: keeps its renderer and edit text, and starts no GL
 * thread.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxRenderer mCocos2dxRenderer;
	public Cocos2dxEditText mCocos2dxEditText;

	public Cocos2dxGLSurfaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(final Cocos2dxRenderer renderer) {
		mCocos2dxRenderer = renderer;
	}

	public void setCocos2dxEditText(final Cocos2dxEditText editText) {
		mCocos2dxEditText = editText;
	}
}
