/*
 * A window that the finger drags inside its parent panel. A drag starts once the finger has moved
 * more than _touchslop px, and the window keeps at least _stillvisible px inside the parent.
 * Dropped with its centre over one of its docking areas it snaps onto that area, counts as docked
 * and calls the target class's sub named by _setondocklistener with itself and the area; dropped
 * elsewhere it is not docked.
 */
package misano.learn.clocklite;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;

public class clsfloatingwindow {
private BA ba;
private PanelWrapper _parent = null;
private PanelWrapper _pnlwindow = null;
private Class<?> _target = null;
private String _dockevent = "";
private List _lstdockingareas = null;
private final ArrayList<View> _dockingareaviews = new ArrayList<>();
private boolean _blndocked = false;
private boolean _blntitlebar = false;
private int _borderwidth = 0;
private int _bordercolor = 0;
private float _downx, _downy;
private int _startleft, _starttop;
private boolean _blndragging = false;
/**
 * Colour the docking areas show in while a drag is on.
 */
public int _dockingareacolor = 0;
public int _stillvisible = 0;
public int _touchslop = 0;

public String _initialize(BA _ba,PanelWrapper _parentpanel,int _left,int _top,int _width,int _height,Class<?> _targetclass) throws Exception{
ba = _ba;
_parent = _parentpanel;
_target = _targetclass;
_lstdockingareas = new List();
_lstdockingareas.Initialize();
_touchslop = ViewConfiguration.get(ba.context).getScaledTouchSlop();
_stillvisible = Common.DipToCurrent(20);
_pnlwindow = new PanelWrapper();
_pnlwindow.Initialize(ba,"");
_parent.AddView(_pnlwindow.getObject(),_left,_top,_width,_height);
_pnlwindow.getObject().setOnTouchListener((v, ev) -> _window_touch(ev));
return "";
}
/**
 * With the title bar on, only a touch in the window's top 24 dip starts a drag.
 */
public String _enabletitlebar(boolean _enabled) {
_blntitlebar = _enabled;
return "";
}
public String _setborder(int _width,int _color) {
_borderwidth = _width;
_bordercolor = _color;
return "";
}
/**
 * A drawable from ColorDrawable gets the border set by _setborder.
 */
public String _setbackground(Drawable _background) {
if (_background instanceof GradientDrawable) {
((GradientDrawable) _background).setStroke(_borderwidth,_bordercolor);
}
_pnlwindow.getObject().setBackground(_background);
return "";
}
public String _adddockingarea(CanvasWrapper.RectWrapper _area) {
_lstdockingareas.Add(_area);
return "";
}
/**
 * The sub called on docking is "_" + the lower-cased name in the target class.
 */
public String _setondocklistener(String _subname) {
_dockevent = "_" + _subname.toLowerCase(BA.cul);
return "";
}
public String _settag(Object _tag) {
_pnlwindow.setTag(_tag);
return "";
}
/**
 * The window keeps its size, so a view keeps the size given here whatever _resizewithwindow says.
 */
public String _addview(ConcreteViewWrapper _view,int _left,int _top,int _width,int _height,boolean _resizewithwindow) {
_pnlwindow.AddView(_view.getObject(),_left,_top,_width,_height);
return "";
}
public boolean _isdocked() {
return _blndocked;
}
private boolean _window_touch(MotionEvent _ev) {
try {
BALayout.LayoutParams _lp = (BALayout.LayoutParams) _pnlwindow.getObject().getLayoutParams();
switch (_ev.getActionMasked()) {
case MotionEvent.ACTION_DOWN:
if (_blntitlebar && _ev.getY() > Common.DipToCurrent(24)) {
return false;
}
_downx = _ev.getRawX();
_downy = _ev.getRawY();
_startleft = _lp.left;
_starttop = _lp.top;
_blndragging = false;
_pnlwindow.BringToFront();
break;
case MotionEvent.ACTION_MOVE: {
float _dx = _ev.getRawX() - _downx;
float _dy = _ev.getRawY() - _downy;
if (!_blndragging && Math.abs(_dx) <= _touchslop && Math.abs(_dy) <= _touchslop) {
break;
}
if (!_blndragging) {
_blndragging = true;
_blndocked = false;
_showdockingareas(true);
}
// At least _stillvisible px of the window stay inside the parent on every side.
_lp.left = (int) Math.max(_stillvisible - _lp.width, Math.min(_parent.getObject().getWidth() - _stillvisible, _startleft + _dx));
_lp.top = (int) Math.max(_stillvisible - _lp.height, Math.min(_parent.getObject().getHeight() - _stillvisible, _starttop + _dy));
_pnlwindow.getObject().requestLayout();
break; }
case MotionEvent.ACTION_UP:
if (_blndragging) {
_blndragging = false;
_showdockingareas(false);
_drop(_lp);
}
break;
}
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("89830401","Window_Touch " + Common.LastException(ba).getMessage(),0);
}
return true;
}
private void _showdockingareas(boolean _show) {
for (View _area : _dockingareaviews) {
_parent.getObject().removeView(_area);
}
_dockingareaviews.clear();
for (int _i = 0; _show && _i < _lstdockingareas.getSize(); _i++) {
Rect _r = ((CanvasWrapper.RectWrapper) _lstdockingareas.Get(_i)).getObject();
View _area = new View(ba.context);
_area.setBackgroundColor(_dockingareacolor);
_parent.getObject().addView(_area,0,new BALayout.LayoutParams(_r.left,_r.top,_r.width(),_r.height()));
_dockingareaviews.add(_area);
}
}
/**
 * Snaps onto the first docking area holding the window's centre and calls the dock sub.
 */
private void _drop(BALayout.LayoutParams _lp) throws Exception {
for (int _i = 0; _i < _lstdockingareas.getSize(); _i++) {
CanvasWrapper.RectWrapper _area = (CanvasWrapper.RectWrapper) _lstdockingareas.Get(_i);
if (_area.getObject().contains(_lp.left + _lp.width / 2, _lp.top + _lp.height / 2)) {
_lp.left = _area.getObject().left;
_lp.top = _area.getObject().top;
_pnlwindow.getObject().requestLayout();
_blndocked = true;
_target.getMethod(_dockevent,clsfloatingwindow.class,CanvasWrapper.RectWrapper.class).invoke(null,this,_area);
return;
}
}
}
}
