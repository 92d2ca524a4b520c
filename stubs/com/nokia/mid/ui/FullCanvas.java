// Stand-in for the phone's com.nokia.mid.ui.FullCanvas, which no registry serves: a Canvas that
// puts itself in full-screen mode and nothing more. On a Nokia phone the phone's own class is used.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
