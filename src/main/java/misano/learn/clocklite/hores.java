/*
 * Runs the hour-reading game screen, which plays rounds picked at random from four exercises:
 * choose the written time for a drawn clock, choose the clock for a written time, drag two clocks
 * onto their labelled slots, and set a clock with arrow buttons. Android lifecycle callbacks
 * forward to the BA runtime, which raises the underscore-named static subs such as _globals,
 * _activity_create and the timer, animation and click handlers. _play builds each round inside
 * _pnlcontainer and _showpanel slides it in; a right answer calls _correcto, and the AniHide
 * animation end calls _play again. All game state sits in static fields or behind mostCurrent, so
 * the subs assume an instance is current and _globals has run. Right and wrong counts go to
 * modutil whenever the activity pauses.
 */
package misano.learn.clocklite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import flm.b4a.accelerview.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity object. mostCurrent points at the instance being created or resumed and is set to
 * null in onPause, while the static subs below reach every per-screen view and list through it.
 */
public class hores extends Activity implements B4AActivity{
	public static hores mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it so
	 * every new instance waits for its own layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to Activity_Create and cleared right after, so it is true only for the first creation
	 * in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * processBA lives as long as the process and is created by the first onCreate only; activityBA
	 * is rebuilt for every instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Items registered through addMenuItem before onCreateOptionsMenu turns them into real menu
	 * entries; stays null until the first item is added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it instead of leaving two copies alive; the weak reference does not keep that instance in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists; null means not looked up yet, so the lookup
     * runs once on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static TypefaceWrapper _myfont = null;
/**
 * Timers created empty in _process_globals; _initcontrols gives TGame 1 s, TAnim 200 ms,
 * TBeginAnim 3 s and TSound 750 ms, while TPersonajeTrist is only initialised on the first wrong
 * answer.
 */
public static Timer _tgame = null;
public static Timer _tanim = null;
public static Timer _tbeginanim = null;
public static Timer _tsound = null;
public static Timer _tpersonajetrist = null;
public static Phone.PhoneWakeState _awake = null;
/**
 * Identifiers of the four activities, stored in _lstactividades and _sact; only their distinctness
 * matters, since _play and _imgpnl_click compare against these fields.
 */
public static String _cnt_hourwhatime = "";
public static String _cnt_hourtria = "";
public static String _cnt_hourelojdrag = "";
public static String _cnt_hourputtime = "";
/**
 * Identifier of the round on screen, set by _play; _imgpnl_click switches on it to decide how the
 * wrong answers leave.
 */
public static String _sact = "";
/**
 * Input gate for the answer panels and arrow buttons: cleared while result animations run or once
 * the clock is set right, set again when the show animation ends and at _initcontrols.
 */
public static boolean _blnanimationend = false;
/**
 * Counts of rounds answered right and wrong, each counted at most once per round; _saveprogres
 * hands both to modutil on every pause.
 */
public static int _numok = 0;
public static int _ifallos = 0;
/**
 * Seconds counted by TGame since _globals zeroed it; _imgpnl_click ignores clicks while it is
 * still 0.
 */
public static long _tcountgame = 0L;
/**
 * _ipartidas counts rounds solved in the two choice rounds; _ipartidajugada equals it while the
 * current round is still unscored, which is how only the first click of a round gets counted.
 */
public static int _ipartidas = 0;
public static int _ipartidajugada = 0;
/**
 * Target time of the set-time round; the four arrow handlers compare _mtyclock against these after
 * every step.
 */
public static int _iputhour = 0;
public static int _iputmin = 0;
/**
 * Sound IDs played at random after a wrong or right click; _globals allocates five slots each, but
 * _initcontrols replaces them with four-entry arrays, so Rnd(0, length) draws from four.
 */
public static int[] _wrongid = null;
public static int[] _okid = null;
public Common __c = null;
/**
 * Activities not yet played in the current cycle; _play removes one at random and refills all four
 * once it is empty.
 */
public List _lstactividades = null;
/**
 * Draggable clock windows of the drag round; _relojafter_dock checks whether every one of them is
 * docked.
 */
public List _lstrelojdrag = null;
/**
 * Holds every view of the current round; _play empties it and _showpanel and _hidepanel slide it
 * in and out.
 */
public PanelWrapper _pnlcontainer = null;
public PanelWrapper _pnlpersonaje = null;
public PanelWrapper _pnlpersonajetrist = null;
/**
 * _lstpnl holds a round's main clock or hour-box panel so _fin can drop its background bitmap;
 * _lstpnlrslt holds the answer panels, where the tag "ok" marks the right one.
 */
public List _lstpnl = null;
public List _lstpnlrslt = null;
/**
 * Eyes-and-mouth overlay on a round's clock, stepped by TAnim through _mtyactreloj.
 */
public PanelWrapper _pnlulls = null;
/**
 * Frame animations stepped by _tanim_tick: each holds a frame index, asset names and lazily loaded
 * bitmaps for one panel.
 */
public main._tyactividad _mtyactreloj = null;
public main._tyactividad _mtyactpersonaje = null;
/**
 * The clock the arrow buttons move in the set-time round, also drawn in the what-time round.
 */
public _tyclock _mtyclock = null;
/**
 * Hand bitmaps scaled to the current round's clock size; each round builder loads them again, so
 * they always fit the clock on screen.
 */
public CanvasWrapper.BitmapWrapper _bmpvaretagran = null;
public CanvasWrapper.BitmapWrapper _bmpvaretamenuda = null;
/**
 * Queue of spoken entries, numbers or clip keys, that TSound plays one per tick; _lstsoundsorig
 * keeps a copy so the replay button can queue the same words again.
 */
public List _lstsounds = null;
public List _lstsoundsorig = null;
/**
 * Ad view and its panel, built only by _activar_publicidad when main._etipo equals main._elite.
 */
public AdViewWrapper _adview1 = null;
public PanelWrapper _pnlad = null;
public main _main = null;
public quarts _quarts = null;
public cincminuts _cincminuts = null;
public mixed _mixed = null;
public modutil _modutil = null;
public starter _starter = null;
public dbutils _dbutils = null;
public statemanager _statemanager = null;
/**
 * State of the clock with movable hands: hour and minute, and for each hand a label laid over the
 * clock, a canvas on that label and a destination rectangle; the big hand gets the minute angle
 * and the small hand the hour angle.
 */
public static class _tyclock{
public boolean IsInitialized;
public PanelWrapper pnlImg;
public int iHour;
public int iMinutes;
public LabelWrapper lblVaraGran;
public CanvasWrapper csvVaraGran;
public LabelWrapper lblVaraPeq;
public CanvasWrapper csvVaraPeq;
public CanvasWrapper.RectWrapper DRectGran;
public CanvasWrapper.RectWrapper DRectPeq;
public int iActTipo;
/**
 * Creates every wrapper and zeroes the time; callers still have to initialise the labels and
 * canvases against real views before drawing.
 */
public void Initialize() {
IsInitialized = true;
pnlImg = new PanelWrapper();
iHour = 0;
iMinutes = 0;
lblVaraGran = new LabelWrapper();
csvVaraGran = new CanvasWrapper();
lblVaraPeq = new LabelWrapper();
csvVaraPeq = new CanvasWrapper();
DRectGran = new CanvasWrapper.RectWrapper();
DRectPeq = new CanvasWrapper.RectWrapper();
iActTipo = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}

@Override
public void onCreate(Bundle bundle) {
super.onCreate(bundle);
// Set before anything else so that WaitForLayout and the globals subs reach this instance.
mostCurrent = this;
// The process-wide BA is made once; later instances reuse it and instead finish a still-living
// paused instance left in previousOne.
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "misano.learn.clocklite", "misano.learn.clocklite.hores");
processBA.loadHtSubs(getClass());
BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
} else if (previousOne != null) {
Activity previous = previousOne.get();
if (previous != null && previous != this) {
BA.LogInfo("Killing previous instance (hores).");
previous.finish();
}
}
// Keeps the runtime paused until afterFirstLayout has raised Activity_Create and clears it just
// before Activity_Resume.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Requests no title bar and full-screen window flags, matching includeTitle false and fullScreen
// true; requestFeature has to run before setContentView.
getWindow().requestFeature(Window.FEATURE_NO_TITLE);
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
// The previous activity BA is cleared until afterFirstLayout installs the one for this instance.
processBA.sharedProcessBA.activityBA = null;
this.layout = new BALayout(this);
setContentView(this.layout);
afterFirstLayout = false;
// The new layout has no size yet, so WaitForLayout polls every 5 ms; it is posted here only when
// the starter helper returns true, otherwise that helper has been handed it.
WaitForLayout waitForLayout = new WaitForLayout();
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
BA.handler.postDelayed(waitForLayout, 5L);
}
}

private void afterFirstLayout() {
// A newer instance may have taken over while this one waited for its layout; then nothing is set
// up here.
if (this == mostCurrent) {
activityBA = new BA(this, layout, processBA, "misano.learn.clocklite", "misano.learn.clocklite.hores");
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
Msgbox.isDismissing = false;
if (BA.isShellModeRuntimeCheck(processBA)) {
if (isFirst) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
processBA.raiseEvent2(null, true, "CREATE", true, "misano.learn.clocklite.hores", processBA, activityBA, _activity, Common.Density, mostCurrent);
_activity.reinitializeForShell(activityBA, "activity");
}
// Main's process globals are initialised first, then the "globals" event resets this screen's
// fields through _globals, and only then Activity_Create runs with the current isFirst.
initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (hores) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// Activity_Create may have finished or replaced this instance, so the first resume is raised only
// if it is still current.
if (this == mostCurrent) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (hores) Resume **");
processBA.raiseEvent(null, "activity_resume");
// Called by reflection and only on API 11 and later, so the menu is rebuilt from items added
// during Activity_Create; failures are only printed.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
}
}

@Override
public void addMenuItem(B4AMenuItem item) {
if (menuItems == null) {
menuItems = new ArrayList<>();
}
menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
boolean result = false;
super.onCreateOptionsMenu(menu);
try {
// Turns on the action bar home button only when a handler for it exists; reflection keeps this
// from failing on API levels without ActionBar, and any error is just printed.
if (processBA.subExists("activity_actionbarhomeclick")) {
Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(getClass().getMethod("getActionBar").invoke(this), true);
}
} catch (Exception e) {
e.printStackTrace();
}
// A hook that builds the menu wins; otherwise items from addMenuItem are added with icons and
// listeners. When neither applies the result stays false and no menu is shown.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
result = true;
} else if (menuItems != null) {
for (B4AMenuItem item : menuItems) {
MenuItem menuItem = menu.add(item.title);
if (item.drawable != null) {
menuItem.setIcon(item.drawable);
}
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
try {
if (item.addToBar) {
MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
}
} catch (Exception e) {
e.printStackTrace();
}
}
// Each item raises "<eventname>_click", lower-cased with the runtime culture, through
// B4AMenuItemsClickListener.
menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
}
result = true;
}
return result;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
boolean result;
// Only the home button becomes an event; every other item takes the default path.
if (item.getItemId() == android.R.id.home) {
processBA.raiseEvent(null, "activity_actionbarhomeclick");
result = true;
} else {
result = super.onOptionsItemSelected(item);
}
return result;
}

@Override
public boolean onPrepareOptionsMenu(Menu menu) {
super.onPrepareOptionsMenu(menu);
processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
return true;
}

@Override
protected void onStart() {
super.onStart();
processBA.runHook("onstart", this, null);
}

@Override
protected void onStop() {
super.onStop();
processBA.runHook("onstop", this, null);
}

@Override
public void onWindowFocusChanged(boolean hasFocus) {
super.onWindowFocusChanged(hasFocus);
// The focus event is raised only if a matching sub exists.
if (processBA.subExists("activity_windowfocuschanged")) {
processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
}

/**
 * Passed to clsfloatingwindow in the drag round as the class that receives its dock events.
 */
public static Class<?> getObject() {
return hores.class;
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
boolean handled = true;
// A hook that handles the key ends processing; otherwise activity_keypress gets a chance before
// the platform default.
if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
if (onKeySubExist == null) {
onKeySubExist = processBA.subExists("activity_keypress");
}
if (onKeySubExist) {
// Back on API 18 and later is handled on a later message rather than inside onKeyDown, and the key
// is reported consumed at once.
if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
HandleKeyDelayed delayed = new HandleKeyDelayed();
delayed.kc = keyCode;
BA.handler.post(delayed);
return handled;
}
// runDirectly returns true when the sub consumed the key or a back press finished the activity;
// only then is the platform default skipped.
if (new HandleKeyDelayed().runDirectly(keyCode)) {
return handled;
}
}
handled = super.onKeyDown(keyCode, event);
}
return handled;
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
boolean handled;
if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
handled = true;
} else {
if (onKeyUpSubExist == null) {
onKeyUpSubExist = processBA.subExists("activity_keyup");
}
if (onKeyUpSubExist) {
Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
// A null result from activity_keyup counts as consumed; only an explicit false lets the platform
// handle the key.
if (consumed == null || consumed) {
return true;
}
}
handled = super.onKeyUp(keyCode, event);
}
return handled;
}

@Override
public void onNewIntent(Intent intent) {
super.onNewIntent(intent);
// setIntent makes getIntent return the newest intent for the hook and later code.
setIntent(intent);
processBA.runHook("onnewintent", this, new Object[]{intent});
}

@Override
public void onPause() {
super.onPause();
// Only the live, fully created instance reports pause; one already replaced has lost mostCurrent.
if (_activity != null && this == mostCurrent) {
Msgbox.dismiss(true);
BA.LogInfo("** Activity (hores) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
if (mostCurrent != null) {
// Activity_Pause learns whether the activity is finishing; _activity_pause saves progress either
// way.
processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
}
processBA.setActivityPaused(true);
// With mostCurrent null, ResumeMessage and WaitForLayout skip this instance until onResume sets it
// again.
mostCurrent = null;
// A paused instance that is not finishing is remembered so a later onCreate can finish it.
if (!activityBA.activity.isFinishing()) {
previousOne = new WeakReference<>(this);
}
Msgbox.isDismissing = false;
processBA.runHook("onpause", this, null);
}
}

@Override
public void onDestroy() {
super.onDestroy();
// A destroyed instance must not be finished again by the next onCreate.
previousOne = null;
processBA.runHook("ondestroy", this, null);
}

@Override
public void onResume() {
super.onResume();
mostCurrent = this;
Msgbox.isDismissing = false;
// The first resume is raised from afterFirstLayout, so a message is posted only once activityBA
// exists; ResumeMessage drops it if another instance has become current meanwhile.
if (activityBA != null) {
ResumeMessage message = new ResumeMessage(mostCurrent);
BA.handler.post(message);
}
processBA.runHook("onresume", this, null);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
// The runtime routes the result to whatever started the request; the hook receives only the two
// codes.
processBA.onActivityResult(requestCode, resultCode, intent);
processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
}

private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
// One activity_permissionresult event per permission; the flag is true only for granted ones.
// grantResults must be at least as long as permissions.
for (int i = 0; i < permissions.length; i++) {
Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
}
}

public static void initializeProcessGlobals() {
try {
// Finds the main class of this package by name and runs its initializeProcessGlobals; any failure
// is rethrown unchecked, so start-up stops instead of going on without globals.
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
} catch (Exception e) {
throw new RuntimeException(e);
}
}

public static String  _process_globals() throws Exception{
// Only creates the wrappers; interval and event name come later from _initcontrols or, for
// TPersonajeTrist, on first use, which is why several subs test IsInitialized first.
_myfont = new TypefaceWrapper();
_tgame = new Timer();
_tanim = new Timer();
_tbeginanim = new Timer();
_tsound = new Timer();
_tpersonajetrist = new Timer();
_awake = new Phone.PhoneWakeState();
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through the "globals" event and writes through mostCurrent, so it must
// follow the assignment in onCreate; it zeroes all counters, so each new instance scores from
// scratch.
mostCurrent._lstactividades = new List();
mostCurrent._lstrelojdrag = new List();
mostCurrent._pnlcontainer = new PanelWrapper();
mostCurrent._pnlpersonaje = new PanelWrapper();
mostCurrent._pnlpersonajetrist = new PanelWrapper();
_cnt_hourwhatime = "HOURWHATIME";
_cnt_hourtria = "HOURTRIA";
_cnt_hourelojdrag = "HOURELOJDRAG";
_cnt_hourputtime = "HOURPUTTIME";
_sact = "";
_blnanimationend = false;
_numok = 0;
_ifallos = 0;
_tcountgame = 0L;
_ipartidas = 0;
_ipartidajugada = 0;
mostCurrent._lstpnl = new List();
mostCurrent._lstpnlrslt = new List();
mostCurrent._pnlulls = new PanelWrapper();
mostCurrent._mtyactreloj = new main._tyactividad();
mostCurrent._mtyactpersonaje = new main._tyactividad();
mostCurrent._mtyclock = new _tyclock();
mostCurrent._bmpvaretagran = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretamenuda = new CanvasWrapper.BitmapWrapper();
_iputhour = 0;
_iputmin = 0;
mostCurrent._lstsounds = new List();
mostCurrent._lstsoundsorig = new List();
// Replaced by four-entry arrays in _initcontrols before any answer can play from them.
_wrongid = new int[5];
_okid = new int[5];
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._pnlad = new PanelWrapper();
return "";
}
public static String  _activar_publicidad() throws Exception{
try {
int adWidth;
int adHeight;
Object adSize;
// Picks the ad size by the device's approximate screen size: below 6 a 320x50 dip banner, above 9
// a 728x90 dip leaderboard, in between a 468x60 dip banner.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 6.0) {
adSize = AdViewWrapper.SIZE_BANNER;
adWidth = Common.DipToCurrent(320);
adHeight = Common.DipToCurrent(50);
} else if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() > 9.0) {
adSize = AdViewWrapper.SIZE_IAB_LEADERBOARD;
adWidth = Common.DipToCurrent(728);
adHeight = Common.DipToCurrent(90);
} else {
adSize = AdViewWrapper.SIZE_IAB_BANNER;
adWidth = Common.DipToCurrent(468);
adHeight = Common.DipToCurrent(60);
}
mostCurrent._pnlad.Initialize(mostCurrent.activityBA, "");
// Centres the ad panel at the top: left = (screen width - ad width) / 2; a 1080 px screen with a
// 320 dip banner at density 3 (960 px) gives 60 px.
mostCurrent._activity.AddView(mostCurrent._pnlad.getObject(), (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - adWidth) / 2.0), 0, adWidth, adHeight);
mostCurrent._adview1.Initialize2(mostCurrent.activityBA, "Ad", "YOUR_AD_UNIT_ID", adSize);
mostCurrent._pnlad.AddView(mostCurrent._adview1.getObject(), 0, 0, adWidth, adHeight);
// Ad events arrive at Ad_ReceiveAd, Ad_FailedToReceiveAd and Ad_AdScreenDismissed, which only log;
// any failure here is logged and the screen goes on without an ad.
mostCurrent._adview1.LoadAd();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("85505054", "Ads " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Disables main's _tescena timer while this screen runs.
mostCurrent._main._tescena.setEnabled(Common.False);
// The "Base" layout comes first because _initcontrols and every round builder place views in
// _pnlcontainer and read _pnlpersonaje.
mostCurrent._activity.LoadLayout("Base",mostCurrent.activityBA);
// _initcontrols must precede _play: it sets the font, timers, activity pool and sound IDs that the
// round builders use.
_initcontrols();
_play();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("85177351", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _activity_resume() throws Exception{
try {
// Keeps the screen alive and takes a partial wake lock while visible; _activity_pause and _fin
// release both.
_awake.KeepAlive(processBA,Common.True);
_awake.PartialLock(processBA);
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Resume();};
// Restarts the frame animation; before _initcontrols has run the timer is not initialised and is
// left alone.
if (_tanim.IsInitialized()) { 
_tanim.setEnabled(Common.True);};
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("85242890", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Pause();};
// Releases the locks taken in _activity_resume, which takes them again.
_awake.ReleaseKeepAlive();
_awake.ReleasePartialLock();
// Progress is saved on every pause, whether or not the user closed the screen.
_saveprogres();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("85308422", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
try {
// Back goes through _fin, which stops the timers and finishes the activity; returning true makes
// HandleKeyDelayed.runDirectly treat the key as handled instead of finishing a second time.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_fin();
_result = Common.True;
 };
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("85373959", "Activity_KeyPress " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return _result;
}
public static String  _ad_adscreendismissed() throws Exception{
Common.LogImpl("87536641", "screen dismissed", 0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("87405569", "failed: " + _errorcode, 0);
return "";
}
public static String  _ad_receivead() throws Exception{
Common.LogImpl("87471105", "received", 0);
return "";
}
public static String  _ak_animationend() throws Exception{
try {
// Runs when the one wrong answer given the "Ak" animation has slid away; every answer panel not
// tagged ok is hidden, leaving only the right answer before the round slides out.
if (mostCurrent._lstpnlrslt.IsInitialized()) {
int last = mostCurrent._lstpnlrslt.getSize() - 1;
for (int i = 0; i <= last; i++) {
PanelWrapper pnlResult = new PanelWrapper();
pnlResult.setObject((ViewGroup) mostCurrent._lstpnlrslt.Get(i));
if (!pnlResult.getTag().equals("ok")) {
pnlResult.setVisible(false);
}
}
}
// TGame stops here; each round builder enables it again for its round.
_tgame.setEnabled(false);
_correcto();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("86684690", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _anihide_animationend() throws Exception{
try {
// Initialize on an existing list empties it, dropping the old round's panels before _play builds
// the next round.
if (mostCurrent._lstpnl.IsInitialized()) {
mostCurrent._lstpnl.Initialize();
}
_play();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("87274505", "AniHide_AnimationEnd " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _anishow_animationend() throws Exception{
try {
// The round is now on screen: input is accepted again and TSound starts on the queue the builder
// filled through _sethoursound.
_blnanimationend = true;
_tsound.setEnabled(true);
if (mostCurrent._lstsounds.IsInitialized()) {
// The copy is re-created each time, so it holds only this round's words, taken before TSound
// starts consuming _lstsounds.
mostCurrent._lstsoundsorig.Initialize();
if (mostCurrent._lstsounds.getSize() > 0) {
mostCurrent._lstsoundsorig.AddAll(mostCurrent._lstsounds);
}
}
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("87208971", "AniShow_AnimationEnd " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _btnplayaudio_click() throws Exception{
try {
// Replays only after the show animation and only when a saved queue exists; the queue is rebuilt
// from the copy because TSound empties _lstsounds as it plays.
if (_blnanimationend && (_tsound.IsInitialized() && mostCurrent._lstsoundsorig.IsInitialized() && mostCurrent._lstsoundsorig.getSize() > 0)) {
mostCurrent._lstsounds.Initialize();
mostCurrent._lstsounds.AddAll(mostCurrent._lstsoundsorig);
_tsound.setEnabled(true);
}
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("86357005", "btnPlayAudio_Click " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
return "";
}
public static String  _fin() throws Exception{
try {
// Releases the locks taken in _activity_resume and stops every timer so no tick runs after the
// screen closes.
_awake.ReleaseKeepAlive();
_awake.ReleasePartialLock();
_tgame.setEnabled(Common.False);
_tanim.setEnabled(Common.False);
_tbeginanim.setEnabled(Common.False);
if (_tsound.IsInitialized()) { 
_tsound.setEnabled(Common.False);
 };
// Drops each round panel's background bitmap and asks the VM to collect, since round images are
// loaded from assets and held by the views.
if (mostCurrent._lstpnl.IsInitialized()) { 
int last = mostCurrent._lstpnl.getSize() - 1;
for (int i = 0; i <= last; i++) {
PanelWrapper pnl = new PanelWrapper();
pnl.setObject((ViewGroup) mostCurrent._lstpnl.Get(i));
pnl.SetBackgroundImageNew((Bitmap) Common.Null);
}
 };
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[]) Common.Null,(String[]) Common.Null);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("87012376",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
// These two steps sit outside the try, so the activity finishes even if something above threw.
mostCurrent._activity.SetBackgroundImageNew((Bitmap) Common.Null);
mostCurrent._activity.Finish();
Common.LogImpl("87012384","Fin",0);
return "";
}
public static String  _initcontrols() throws Exception{
try {
// Input is open from the start; it is only closed while result animations run or after the clock
// is set right.
_blnanimationend = Common.True;
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"fons_cel.png",Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)).getObject());
// Starts the AniHide animation on the still-empty container; its end handler calls _play.
_hidepanel();
mostCurrent._lstactividades.Initialize();
// All four activities enter the pool; _play draws without repeats until it is empty.
mostCurrent._lstactividades.AddAll(Common.ArrayToList(new String[]{_cnt_hourwhatime,_cnt_hourtria,_cnt_hourelojdrag,_cnt_hourputtime}));
_myfont.setObject(TypefaceWrapper.LoadFromAssets("PatrickHand.ttf"));
// Event names map to _tgame_tick, _tanim_tick, _tbeginanim_tick and _tsound_tick; TAnim at 200 ms
// and TBeginAnim at 3 s take turns to play the character animation in bursts.
_tgame.Initialize(processBA,"TGame",1000L);
// The character walks through seven frames out and back; its bitmaps start as empty wrappers and
// _tanim_tick loads each from assets the first time it is shown.
mostCurrent._mtyactpersonaje.Initialize();
mostCurrent._mtyactpersonaje.iA = 0;
mostCurrent._mtyactpersonaje.arrStr = new String[]{"dacsa.png","dacsa2.png","dacsa3.png","dacsa4.png","dacsa3.png","dacsa2.png","dacsa.png"};
mostCurrent._mtyactpersonaje.pnlImg = mostCurrent._pnlpersonaje;
mostCurrent._mtyactpersonaje.arrBmp = new CanvasWrapper.BitmapWrapper[]{
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null)};
_tanim.Initialize(processBA,"TAnim",200L);
_tbeginanim.Initialize(processBA,"TBeginAnim",3000L);
_tsound.Initialize(processBA,"TSound",750L);
// _wrongid lists _ohid twice, so Rnd(0, 4) picks that sound with chance 2 in 4 and each of the
// others 1 in 4.
_okid = new int[]{mostCurrent._modutil._yesid,mostCurrent._modutil._superid,mostCurrent._modutil._okid,mostCurrent._modutil._ohyeahid};
_wrongid = new int[]{mostCurrent._modutil._ohid,mostCurrent._modutil._noid,mostCurrent._modutil._oppsid,mostCurrent._modutil._ohid};
// When main._etipo equals main._elite the ad goes on top and the container starts at the ad
// panel's height minus 2 dip, overlapping the ad's bottom by 2 dip.
if (mostCurrent._main._etipo==mostCurrent._main._elite) { 
_activar_publicidad();
mostCurrent._pnlcontainer.setTop(mostCurrent._pnlad.getHeight()-Common.DipToCurrent(2));
 };
// The replay button raises btnPlayAudio_Click; it is 65 dip square on tablets and 45 dip
// otherwise, 5 dip from the top left corner or 5 dip under the ad panel.
ButtonWrapper _btnrel = new ButtonWrapper();
CanvasWrapper.BitmapWrapper _bmpboto = new CanvasWrapper.BitmapWrapper();
_bmpboto.Initialize(File.getDirAssets(),"boto_play_quadrat.png");
_btnrel.Initialize(mostCurrent.activityBA,"btnPlayAudio");
_btnrel.SetBackgroundImageNew(_bmpboto.getObject());
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)) { 
if (mostCurrent._main._etipo==mostCurrent._main._elite) { 
mostCurrent._activity.AddView(_btnrel.getObject(),Common.DipToCurrent(5),mostCurrent._pnlad.getHeight()+Common.DipToCurrent(5),Common.DipToCurrent(65),Common.DipToCurrent(65));
 }else {
mostCurrent._activity.AddView(_btnrel.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(65),Common.DipToCurrent(65));
 };
 }else {
if (mostCurrent._main._etipo==mostCurrent._main._elite) { 
mostCurrent._activity.AddView(_btnrel.getObject(),Common.DipToCurrent(5),mostCurrent._pnlad.getHeight()+Common.DipToCurrent(5),Common.DipToCurrent(45),Common.DipToCurrent(45));
 }else {
mostCurrent._activity.AddView(_btnrel.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(45),Common.DipToCurrent(45));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85439536","InitControls "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _hidepanel() throws Exception{
try {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
// Plays the pop sound unless muted, then slides the container up by one activity height over 1 s;
// the "AniHide" end event starts the next round.
mostCurrent._modutil._playsopop = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sopop,1.0F,1.0F,1,0,1.0F);
 };
AnimationWrapper _aniwrapper = new AnimationWrapper();
_aniwrapper.InitializeTranslate(mostCurrent.activityBA,"AniHide",0.0F,0.0F,0.0F,-mostCurrent._activity.getHeight());
_aniwrapper.setDuration(1000L);
_aniwrapper.setRepeatMode(Animation.REVERSE);
_aniwrapper.setRepeatCount(0);
_aniwrapper.Start(mostCurrent._pnlcontainer.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("87143436","ShowPanel "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _showpanel() throws Exception{
try {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
// Plays the pop sound unless muted, then slides the container from one activity height above back
// to its place over 1 s; AniShow_AnimationEnd then opens input and starts the sounds.
mostCurrent._modutil._playsopop = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sopop,1.0F,1.0F,1,0,1.0F);
 };
AnimationWrapper _aniwrapper = new AnimationWrapper();
_aniwrapper.InitializeTranslate(mostCurrent.activityBA,"AniShow",0.0F,-mostCurrent._activity.getHeight(),0.0F,0.0F);
_aniwrapper.setDuration(1000L);
_aniwrapper.setRepeatMode(Animation.REVERSE);
_aniwrapper.setRepeatCount(0);
_aniwrapper.Start(mostCurrent._pnlcontainer.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("87077902","ShowPanel "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds the set-time round: a question, a grey clock with minute face and eyes overlay, two hand
 * labels over the clock, a box with the target time and hour and minute arrows beside the clock.
 */
public static String  _inithourputtime() throws Exception{
try {
LabelWrapper _lblpregunta = new LabelWrapper();
_lblpregunta.Initialize(mostCurrent.activityBA,"");
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"rect_llar_roig.png");
_lblpregunta.SetBackgroundImageNew(_bmp.getObject());
_lblpregunta.setTypeface(_myfont.getObject());
_lblpregunta.setTextColor(Colors.Red);
_lblpregunta.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_lblpregunta.setText(BA.ObjectToCharSequence(mostCurrent._modutil._getstring(mostCurrent.activityBA,"SetTime","Set the time to")));
// Label 17% of screen height, 5 dip from the top, with side margins of the larger of 10% width and
// 50 dip; on a 1000 px screen at density 2 the margin is max(100, 100) = 100 px and the label 800
// px wide.
double _labelheight = Common.PerYToCurrent(17.0F,mostCurrent.activityBA);
double _labeltop = Common.DipToCurrent(5);
double _dipmargin = Common.Max(Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
double _labelwidth = Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-2.0*_dipmargin;
mostCurrent._pnlcontainer.AddView(_lblpregunta.getObject(),(int) _dipmargin,(int) _labeltop,(int) _labelwidth,(int) _labelheight);
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),30.0F,20.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),38.0F,28.0F);
 };
// Re-created so it holds only this round's clock panel.
mostCurrent._lstpnl.Initialize();
CanvasWrapper.BitmapWrapper _bmpreloj = new CanvasWrapper.BitmapWrapper();
_bmpreloj.Initialize(File.getDirAssets(),"rellotge_gris.png");
PanelWrapper _pnlrelojmini = new PanelWrapper();
_pnlrelojmini.Initialize(mostCurrent.activityBA,"Objeto");
// The clock is a square of 60% of the screen height, centred horizontally, 5 dip under the
// question.
double _minwidth = Common.PerYToCurrent(60.0F,mostCurrent.activityBA);
double _minheight = Common.PerYToCurrent(60.0F,mostCurrent.activityBA);
double _vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(5);
double _horizontal = (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_minwidth)/2.0;
mostCurrent._pnlcontainer.AddView(_pnlrelojmini.getObject(),(int) _horizontal,(int) _vertical,(int) _minwidth,(int) _minheight);
_pnlrelojmini.SetBackgroundImageNew(_bmpreloj.getObject());
mostCurrent._lstpnl.Add(_pnlrelojmini.getObject());
CanvasWrapper.BitmapWrapper _bmpminuts = new CanvasWrapper.BitmapWrapper();
_bmpminuts.Initialize(File.getDirAssets(),"minuts.png");
PanelWrapper _pnlmin = new PanelWrapper();
_pnlmin.Initialize(mostCurrent.activityBA,"Objeto");
_pnlmin.SetBackgroundImageNew(_bmpminuts.getObject());
_pnlrelojmini.AddView(_pnlmin.getObject(),0,0,(int) _minwidth,(int) _minheight);
CanvasWrapper.BitmapWrapper _bmpulls = new CanvasWrapper.BitmapWrapper();
_bmpulls.Initialize(File.getDirAssets(),"ullsboca0.png");
mostCurrent._pnlulls.Initialize(mostCurrent.activityBA,"pnlUlls");
mostCurrent._pnlulls.SetBackgroundImageNew(_bmpulls.getObject());
_pnlrelojmini.AddView(mostCurrent._pnlulls.getObject(),0,0,(int) _minwidth,(int) _minheight);
// The eyes animation restarts at frame 0 with its own seven-frame sequence, and its bitmap slots
// are fresh so TAnim reloads them on use.
mostCurrent._mtyactreloj.Initialize();
mostCurrent._mtyactreloj.iA = 0;
mostCurrent._mtyactreloj.arrStr = new String[]{"ullsboca3.png","ullsboca2.png","ullsboca1.png","ullsboca0.png","ullsboca1.png","ullsboca2.png","ullsboca3.png"};
mostCurrent._mtyactreloj.pnlImg = mostCurrent._pnlulls;
mostCurrent._mtyactreloj.arrBmp = new CanvasWrapper.BitmapWrapper[]{
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null)};
mostCurrent._bmpvaretagran = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretamenuda = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretagran.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"saetagranroja.png",_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight(),Common.True));
mostCurrent._bmpvaretamenuda.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"saetamenudaroja.png",_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight(),Common.True));
mostCurrent._mtyclock.Initialize();
mostCurrent._mtyclock.lblVaraGran.Initialize(mostCurrent.activityBA,"");
// Each hand is drawn on its own label laid exactly over the clock, so one hand can be redrawn
// without touching the other.
mostCurrent._pnlcontainer.AddView(mostCurrent._mtyclock.lblVaraGran.getObject(),_pnlrelojmini.getLeft(),_pnlrelojmini.getTop(),_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight());
mostCurrent._mtyclock.lblVaraGran.BringToFront();
mostCurrent._mtyclock.DRectGran.Initialize(0,0,mostCurrent._mtyclock.lblVaraGran.getWidth(),mostCurrent._mtyclock.lblVaraGran.getHeight());
mostCurrent._mtyclock.lblVaraPeq.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.AddView(mostCurrent._mtyclock.lblVaraPeq.getObject(),_pnlrelojmini.getLeft(),_pnlrelojmini.getTop(),_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight());
mostCurrent._mtyclock.lblVaraPeq.BringToFront();
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
// Brought forward again so the big hand's label ends above the small hand's.
mostCurrent._mtyclock.lblVaraGran.BringToFront();
mostCurrent._mtyclock.csvVaraGran.Initialize(mostCurrent._mtyclock.lblVaraGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
// Both hands start unrotated, matching iHour 0 and iMinutes 0; the arrow handlers redraw them at
// angles from modutil.
mostCurrent._mtyclock.csvVaraGran.DrawBitmap(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectGran.getObject());
mostCurrent._mtyclock.iHour = 0;
mostCurrent._mtyclock.iMinutes = 0;
mostCurrent._mtyclock.lblVaraGran.Invalidate2(mostCurrent._mtyclock.DRectGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.DrawBitmap(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject());
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
List _lstlabels = new List();
CanvasWrapper.BitmapWrapper _bmpboto = new CanvasWrapper.BitmapWrapper();
_bmpboto.Initialize(File.getDirAssets(),"boto_taronja_menu.png");
_lstlabels.Initialize();
mostCurrent._lstpnlrslt.Initialize();
PanelWrapper _pnlresult = new PanelWrapper();
_pnlresult.Initialize(mostCurrent.activityBA,"");
_pnlresult.SetBackgroundImageNew(_bmpboto.getObject());
double _botowidth = Common.PerYToCurrent(25.0F,mostCurrent.activityBA);
double _botoheight = Common.PerYToCurrent(20.0F,mostCurrent.activityBA);
// Box left = (clock left - box width) * 2/3; clock left 300 and box width 150 give 100, leaving 50
// px between box and clock.
double _botoleft = (_pnlrelojmini.getLeft()-_botowidth)*2.0/3.0;
double _bototop = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(15);
mostCurrent._pnlcontainer.AddView(_pnlresult.getObject(),(int) _botoleft,(int) _bototop,(int) _botowidth,(int) _botoheight);
_pnlresult.SendToBack();
mostCurrent._lstpnlrslt.Add(_pnlresult.getObject());
LabelWrapper _lblresult = new LabelWrapper();
_lblresult.Initialize(mostCurrent.activityBA,"");
_lblresult.setTypeface(_myfont.getObject());
_lblresult.setTextColor(Colors.Black);
_lblresult.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_pnlresult.AddView(_lblresult.getObject(),Common.DipToCurrent(3),Common.DipToCurrent(3),(int) (_botowidth-Common.DipToCurrent(6)),(int) (_botoheight-Common.DipToCurrent(6)));
_lstlabels.Add(_lblresult.getObject());
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
_lblresult.setTextSize(35.0F);
 }else {
_lblresult.setTextSize(45.0F);
 };
List _lsthours = new List();
_lsthours.Initialize();
// Target hours exclude 0, so the box always shows 01:00 to 11:00 and the "00:" replacement leaves
// it unchanged; the target minute is always 0.
_lsthours.AddAll(Common.ArrayToList(new int[]{1,2,3,4,5,6,7,8,9,10,11}));
int _hourrnd = (int) BA.ObjectToNumber(_lsthours.Get(Common.Rnd(0,_lsthours.getSize())));
_iputhour = _hourrnd;
_iputmin = 0;
_lblresult.setText(BA.ObjectToCharSequence(Common.NumberFormat(_hourrnd,2,0)+":"+Common.NumberFormat(0,2,0)));
_lblresult.setText(BA.ObjectToCharSequence(_lblresult.getText().replace("00:","12:")));
// Queues the spoken target time for TSound, which starts once the show animation ends.
_sethoursound(_hourrnd,0);
ButtonWrapper _btnhoup = new ButtonWrapper();
ButtonWrapper _btnhodown = new ButtonWrapper();
ButtonWrapper _btnminup = new ButtonWrapper();
ButtonWrapper _btnmindown = new ButtonWrapper();
_btnhoup.Initialize(mostCurrent.activityBA,"btnHourUp");
_btnhodown.Initialize(mostCurrent.activityBA,"btnHourDown");
_btnminup.Initialize(mostCurrent.activityBA,"btnMinUp");
_btnmindown.Initialize(mostCurrent.activityBA,"btnMinDown");
CanvasWrapper.BitmapWrapper _bmpup = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bmpdown = new CanvasWrapper.BitmapWrapper();
_bmpdown.Initialize(File.getDirAssets(),"fletxabaix.png");
_bmpup.Initialize(File.getDirAssets(),"fletxadalt.png");
_btnhoup.SetBackgroundImageNew(_bmpup.getObject());
// The hour-up arrow sits 7 dip right of the clock, a quarter of the clock height down, sized a
// quarter of the clock height; the "H" label, the down arrow and the minute column are placed
// relative to it.
mostCurrent._pnlcontainer.AddView(_btnhoup.getObject(),_pnlrelojmini.getLeft()+_pnlrelojmini.getWidth()+Common.DipToCurrent(7),(int) (_pnlrelojmini.getTop()+_pnlrelojmini.getHeight()/4.0),(int) (_pnlrelojmini.getHeight()/4.0),(int) (_pnlrelojmini.getHeight()/4.0));
LabelWrapper _lblup = new LabelWrapper();
LabelWrapper _lbldown = new LabelWrapper();
_lblup.Initialize(mostCurrent.activityBA,"");
_lblup.setGravity(Gravity.CENTER);
_lblup.setTypeface(_myfont.getObject());
_lblup.setText(BA.ObjectToCharSequence("H"));
_lblup.setTextColor(Colors.Red);
mostCurrent._pnlcontainer.AddView(_lblup.getObject(),_btnhoup.getLeft(),_btnhoup.getTop()+_btnhoup.getHeight()+Common.DipToCurrent(5),_btnhoup.getWidth(),_btnhoup.getHeight());
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblup,_lblup.getText(),45.0F,18.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblup,_lblup.getText(),35.0F,18.0F);
 };
_btnhodown.SetBackgroundImageNew(_bmpdown.getObject());
mostCurrent._pnlcontainer.AddView(_btnhodown.getObject(),_btnhoup.getLeft(),_lblup.getTop()+_lblup.getHeight()+Common.DipToCurrent(5),_btnhoup.getWidth(),_btnhoup.getHeight());
// The wrappers are reloaded with the disabled images for the minute arrows; the hour arrows keep
// the images already set, and both minute buttons are disabled, so only the hour can change here.
_bmpdown.Initialize(File.getDirAssets(),"fletxabaixdisabled.png");
_bmpup.Initialize(File.getDirAssets(),"fletxadaltdisabled.png");
_btnminup.SetBackgroundImageNew(_bmpup.getObject());
mostCurrent._pnlcontainer.AddView(_btnminup.getObject(),_btnhoup.getLeft()+_btnhoup.getWidth()+Common.DipToCurrent(10),_btnhoup.getTop(),_btnhoup.getWidth(),_btnhodown.getHeight());
_btnminup.setEnabled(Common.False);
_lbldown.Initialize(mostCurrent.activityBA,"");
_lbldown.setGravity(Gravity.CENTER);
_lbldown.setTypeface(_myfont.getObject());
_lbldown.setText(BA.ObjectToCharSequence("M"));
_lbldown.setTextColor(Colors.Red);
mostCurrent._pnlcontainer.AddView(_lbldown.getObject(),_btnminup.getLeft(),_btnminup.getTop()+_btnminup.getHeight()+Common.DipToCurrent(5),_btnminup.getWidth(),_btnminup.getHeight());
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lbldown,_lbldown.getText(),45.0F,18.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lbldown,_lbldown.getText(),35.0F,18.0F);
 };
_btnmindown.SetBackgroundImageNew(_bmpdown.getObject());
mostCurrent._pnlcontainer.AddView(_btnmindown.getObject(),_btnminup.getLeft(),_lbldown.getTop()+_lbldown.getHeight()+Common.DipToCurrent(5),_btnminup.getWidth(),_btnminup.getHeight());
_btnmindown.setEnabled(Common.False);
// TGame counts seconds while the round is open; _ak_animationend stops it.
_tgame.setEnabled(Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85963954","InitHourPutTime "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds the what-time round: a clock showing a random whole hour, with four answer boxes, two
 * each side of the clock, one carrying the right time and the tag ok.
 */
public static String  _inithourwhattime() throws Exception{
try {
LabelWrapper _lblpregunta = new LabelWrapper();
_lblpregunta.Initialize(mostCurrent.activityBA,"");
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"rect_llar_roig.png");
_lblpregunta.SetBackgroundImageNew(_bmp.getObject());
_lblpregunta.setTypeface(_myfont.getObject());
_lblpregunta.setTextColor(Colors.Red);
_lblpregunta.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_lblpregunta.setText(BA.ObjectToCharSequence(mostCurrent._modutil._getstring(mostCurrent.activityBA,"WhatTime","What time is it?")));
double _labelheight = Common.PerYToCurrent(17.0F,mostCurrent.activityBA);
double _labeltop = Common.DipToCurrent(5);
double _dipmargin = Common.Max(Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
double _labelwidth = Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-2.0*_dipmargin;
mostCurrent._pnlcontainer.AddView(_lblpregunta.getObject(),(int) _dipmargin,(int) _labeltop,(int) _labelwidth,(int) _labelheight);
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),30.0F,20.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),38.0F,28.0F);
 };
mostCurrent._lstpnl.Initialize();
CanvasWrapper.BitmapWrapper _bmpreloj = new CanvasWrapper.BitmapWrapper();
_bmpreloj.Initialize(File.getDirAssets(),"rellotge_gris.png");
PanelWrapper _pnlrelojmini = new PanelWrapper();
_pnlrelojmini.Initialize(mostCurrent.activityBA,"Objeto");
double _minwidth = Common.PerYToCurrent(60.0F,mostCurrent.activityBA);
double _minheight = Common.PerYToCurrent(60.0F,mostCurrent.activityBA);
double _vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(5);
double _horizontal = (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_minwidth)/2.0;
mostCurrent._pnlcontainer.AddView(_pnlrelojmini.getObject(),(int) _horizontal,(int) _vertical,(int) _minwidth,(int) _minheight);
_pnlrelojmini.SetBackgroundImageNew(_bmpreloj.getObject());
mostCurrent._lstpnl.Add(_pnlrelojmini.getObject());
CanvasWrapper.BitmapWrapper _bmpminuts = new CanvasWrapper.BitmapWrapper();
_bmpminuts.Initialize(File.getDirAssets(),"minuts.png");
PanelWrapper _pnlmin = new PanelWrapper();
_pnlmin.Initialize(mostCurrent.activityBA,"Objeto");
_pnlmin.SetBackgroundImageNew(_bmpminuts.getObject());
_pnlrelojmini.AddView(_pnlmin.getObject(),0,0,(int) _minwidth,(int) _minheight);
CanvasWrapper.BitmapWrapper _bmpulls = new CanvasWrapper.BitmapWrapper();
_bmpulls.Initialize(File.getDirAssets(),"ullsboca0.png");
mostCurrent._pnlulls.Initialize(mostCurrent.activityBA,"pnlUlls");
mostCurrent._pnlulls.SetBackgroundImageNew(_bmpulls.getObject());
_pnlrelojmini.AddView(mostCurrent._pnlulls.getObject(),0,0,(int) _minwidth,(int) _minheight);
mostCurrent._mtyactreloj.Initialize();
mostCurrent._mtyactreloj.iA = 0;
mostCurrent._mtyactreloj.arrStr = new String[]{"ullsboca3.png","ullsboca2.png","ullsboca1.png","ullsboca0.png","ullsboca1.png","ullsboca2.png","ullsboca3.png"};
mostCurrent._mtyactreloj.pnlImg = mostCurrent._pnlulls;
mostCurrent._mtyactreloj.arrBmp = new CanvasWrapper.BitmapWrapper[]{
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null)};
List _lstlabels = new List();
CanvasWrapper.BitmapWrapper _bmpboto = new CanvasWrapper.BitmapWrapper();
_bmpboto.Initialize(File.getDirAssets(),"boto_taronja_menu.png");
_lstlabels.Initialize();
mostCurrent._lstpnlrslt.Initialize();
// Left column at (clock left - size) * 2/3, right column at (clock left - size) / 3 past the
// clock's right edge; rows 15 dip and 30 dip plus one box height below the question. Clock left
// 300, size 150: left x 100, right x clock right + 50.
for (int _i = 0; _i <= 3; _i++) {
PanelWrapper _imgpnl = new PanelWrapper();
_imgpnl.Initialize(mostCurrent.activityBA,"imgPnl");
_imgpnl.SetBackgroundImageNew(_bmpboto.getObject());
double _minsize = Common.PerYToCurrent(25.0F,mostCurrent.activityBA);
double _itopbt = Common.PerYToCurrent(20.0F,mostCurrent.activityBA);
switch (_i) {
case 0:
_horizontal = (_pnlrelojmini.getLeft()-_minsize)*2.0/3.0;
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(15);
 break;
case 1:
_horizontal = (_pnlrelojmini.getLeft()-_minsize)*2.0/3.0;
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(30)+_itopbt;
 break;
case 2: {
double _clockright = _pnlrelojmini.getLeft()+_pnlrelojmini.getWidth();
_horizontal = (_pnlrelojmini.getLeft()-_minsize)*1.0/3.0+_clockright;
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(15);
 break; }
case 3: {
double _clockright = _pnlrelojmini.getLeft()+_pnlrelojmini.getWidth();
_horizontal = (_pnlrelojmini.getLeft()-_minsize)*1.0/3.0+_clockright;
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(30)+_itopbt;
 break; }
default:
 break;
}
;
mostCurrent._pnlcontainer.AddView(_imgpnl.getObject(),(int) _horizontal,(int) _vertical,(int) _minsize,(int) _itopbt);
_imgpnl.SendToBack();
// Every box starts tagged no; the one holding the right time is tagged ok below.
_imgpnl.setTag("no");
mostCurrent._lstpnlrslt.Add(_imgpnl.getObject());
LabelWrapper _lblresult = new LabelWrapper();
_lblresult.Initialize(mostCurrent.activityBA,"");
_lblresult.setTypeface(_myfont.getObject());
_lblresult.setTextColor(Colors.Black);
_lblresult.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_imgpnl.AddView(_lblresult.getObject(),Common.DipToCurrent(3),Common.DipToCurrent(3),(int) (_minsize-Common.DipToCurrent(6)),(int) (_itopbt-Common.DipToCurrent(6)));
_lstlabels.Add(_lblresult.getObject());
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
_lblresult.setTextSize(35.0F);
 }else {
_lblresult.setTextSize(45.0F);
 };
}
mostCurrent._bmpvaretagran = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretamenuda = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretagran.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"saetagran.png",_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight(),Common.True));
mostCurrent._bmpvaretamenuda.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"saetamenuda.png",_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight(),Common.True));
mostCurrent._mtyclock.Initialize();
mostCurrent._mtyclock.lblVaraGran.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.AddView(mostCurrent._mtyclock.lblVaraGran.getObject(),_pnlrelojmini.getLeft(),_pnlrelojmini.getTop(),_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight());
mostCurrent._mtyclock.lblVaraGran.BringToFront();
mostCurrent._mtyclock.DRectGran.Initialize(0,0,mostCurrent._mtyclock.lblVaraGran.getWidth(),mostCurrent._mtyclock.lblVaraGran.getHeight());
mostCurrent._mtyclock.lblVaraPeq.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontainer.AddView(mostCurrent._mtyclock.lblVaraPeq.getObject(),_pnlrelojmini.getLeft(),_pnlrelojmini.getTop(),_pnlrelojmini.getWidth(),_pnlrelojmini.getHeight());
mostCurrent._mtyclock.lblVaraPeq.BringToFront();
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
mostCurrent._mtyclock.lblVaraGran.BringToFront();
mostCurrent._mtyclock.csvVaraGran.Initialize(mostCurrent._mtyclock.lblVaraGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
List _lsthours = new List();
_lsthours.Initialize();
// Hours 0 to 11; the answer is removed so the wrong answers can repeat neither it nor each other.
_lsthours.AddAll(Common.ArrayToList(new int[]{1,2,3,4,5,6,7,8,9,10,11,0}));
int _hourindex = Common.Rnd(0,_lsthours.getSize());
int _hourrnd = (int) BA.ObjectToNumber(_lsthours.Get(_hourindex));
_lsthours.RemoveAt(_hourindex);
_sethoursound(_hourrnd,0);
mostCurrent._mtyclock.iHour = _hourrnd;
mostCurrent._mtyclock.iMinutes = 0;
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_hourrnd);
float _minuteangle = mostCurrent._modutil._getangleminuts(mostCurrent.activityBA,0);
// The big hand takes the minute angle and the small hand the hour angle.
mostCurrent._mtyclock.csvVaraGran.DrawBitmapRotated(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectGran.getObject(),_minuteangle);
mostCurrent._mtyclock.lblVaraGran.Invalidate2(mostCurrent._mtyclock.DRectGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject(),_hourangle);
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
// One random answer button gets the right hour, the rest get other hours.
int _okindex = Common.Rnd(0,_lstlabels.getSize());
LabelWrapper _lblok = new LabelWrapper();
_lblok.setObject((TextView) _lstlabels.Get(_okindex));
_lblok.setText(BA.ObjectToCharSequence(Common.NumberFormat(_hourrnd,2,0)+":"+Common.NumberFormat(0,2,0)));
// Hour 0 formats as "00:00" and becomes "12:00"; hour 7 stays "07:00".
_lblok.setText(BA.ObjectToCharSequence(_lblok.getText().replace("00:","12:")));
PanelWrapper _pnlok = new PanelWrapper();
_pnlok.setObject((ViewGroup) mostCurrent._lstpnlrslt.Get(_okindex));
_pnlok.setTag("ok");
int _last = _lstlabels.getSize()-1;
// Fills only labels still empty, skipping the one with the right time; each pick removes its hour,
// so with 11 hours left and 3 needed the list never runs out.
for (int _i = 0; _i <= _last; _i++) {
LabelWrapper _lblanswer = new LabelWrapper();
_lblanswer.setObject((TextView) _lstlabels.Get(_i));
if (_lblanswer.getText().equals("")) {
int _irnd = Common.Rnd(0,_lsthours.getSize());
int _otherhour = (int) BA.ObjectToNumber(_lsthours.Get(_irnd));
_lsthours.RemoveAt(_irnd);
_lblanswer.setText(BA.ObjectToCharSequence(Common.NumberFormat(_otherhour,2,0)+":"+Common.NumberFormat(0,2,0)));
_lblanswer.setText(BA.ObjectToCharSequence(_lblanswer.getText().replace("00:","12:")));
}
}
_tgame.setEnabled(Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85701816","InitHourWhatTime "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _tgame_tick() throws Exception{
try {
// Counts seconds while TGame runs; in this file only the zero check in _imgpnl_click reads it.
_tcountgame = _tcountgame+1L;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86750212",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _imgpnl_click() throws Exception{
try {
// Clicks are ignored until TGame has ticked once; only _globals zeroes the counter in this file,
// so this holds back just the first second after creation.
if (_tcountgame!=0L) { 
PanelWrapper _pnlsender = new PanelWrapper();
_pnlsender.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
if (_blnanimationend) { 
if (_pnlsender.getTag().equals("ok")) { 
// Only the first click of a round is scored: _play set _ipartidajugada equal to _ipartidas and
// either branch moves it ahead. Both at 3: a wrong click raises _ifallos and makes _ipartidajugada
// 4; a later right click scores nothing and makes _ipartidas 4.
if (_ipartidajugada==_ipartidas) {
_numok++;
_ipartidajugada++;
}
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playplingid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._plingid,1.0F,1.0F,1,0,1.0F);
int _irnd = Common.Rnd(0,_okid.length);
Common.DoEvents();
mostCurrent._modutil._playokid = mostCurrent._modutil._sounds.Play(_okid[_irnd],1.0F,1.0F,1,0,1.0F);
 };
// Index 0 is the which-clock round built by _inithourtria, index 1 the what-time round; any other
// _sact leaves the panels where they are.
switch (BA.switchObjectToInt(_sact,_cnt_hourtria,_cnt_hourwhatime)) {
case 0: {
// Each wrong answer gets a 1.5 s slide down by the activity height; the right answer's animation
// is never started, so it stays in place.
AnimationWrapper[] _animations = new AnimationWrapper[mostCurrent._lstpnlrslt.getSize()];
for (int _i = 0; _i < _animations.length; _i++) {
_animations[_i] = new AnimationWrapper();
}
// The first wrong answer gets the "Ak" event, the one that ends the round.
boolean _akassigned = false;
int _okpos = 0;
for (int _i = 0; _i <= _animations.length-1; _i++) {
PanelWrapper _imgpnl = new PanelWrapper();
_imgpnl.setObject((ViewGroup) mostCurrent._lstpnlrslt.Get(_i));
if (_imgpnl.getTag().equals("ok")) { 
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"An",0.0F,0.0F,0.0F,mostCurrent._activity.getHeight());
_okpos = _i;
 }else if (!_akassigned) {
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"Ak",0.0F,0.0F,0.0F,mostCurrent._activity.getHeight());
_akassigned = true;
 }else {
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"An",0.0F,0.0F,0.0F,mostCurrent._activity.getHeight());
 };
_animations[_i].setDuration(1500L);
_animations[_i].setRepeatMode(Animation.REVERSE);
_animations[_i].setRepeatCount(0);
}
Common.DoEvents();
// Input closes before the slides start; it opens again when the next round's show animation ends.
_blnanimationend = Common.False;
for (int _i = 0; _i <= _animations.length-1; _i++) {
if (_i!=_okpos) { 
_animations[_i].Start((View) mostCurrent._lstpnlrslt.Get(_i));
 };
}
 break; }
case 1: {
AnimationWrapper[] _animations = new AnimationWrapper[mostCurrent._lstpnlrslt.getSize()];
for (int _i = 0; _i < _animations.length; _i++) {
_animations[_i] = new AnimationWrapper();
}
boolean _akassigned = false;
// _okpos is still 0 until the loop reaches the ok panel: with the right answer at index 1, index 0
// gets An, index 1 An and index 2 Ak. With these four panels Ak always lands on a panel that is
// animated.
int _okpos = 0;
for (int _i = 0; _i <= _animations.length-1; _i++) {
PanelWrapper _imgpnl = new PanelWrapper();
_imgpnl.setObject((ViewGroup) mostCurrent._lstpnlrslt.Get(_i));
if (_imgpnl.getTag().equals("ok")) { 
_okpos = _i;
 };
// The two left-hand buttons leave to the left, the others to the right.
if (_i<2) { 
if (!_akassigned && _okpos!=_i) { 
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"Ak",0.0F,0.0F,-mostCurrent._activity.getWidth(),0.0F);
_akassigned = true;
 }else {
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"An",0.0F,0.0F,-mostCurrent._activity.getWidth(),0.0F);
 };
 }else if (!_akassigned && _okpos!=_i) {
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"Ak",0.0F,0.0F,mostCurrent._activity.getWidth(),0.0F);
_akassigned = true;
 }else {
_animations[_i].InitializeTranslate(mostCurrent.activityBA,"An",0.0F,0.0F,mostCurrent._activity.getWidth(),0.0F);
 };
_animations[_i].setDuration(1500L);
_animations[_i].setRepeatMode(Animation.REVERSE);
_animations[_i].setRepeatCount(0);
}
Common.DoEvents();
_blnanimationend = Common.False;
for (int _i = 0; _i <= _animations.length-1; _i++) {
if (_i!=_okpos) { 
_animations[_i].Start((View) mostCurrent._lstpnlrslt.Get(_i));
 };
}
 break; }
default:
 break;
}
;
// Counts a solved round; both choice rounds close input right after, so this runs once per round.
_ipartidas++;
 }else {
if (_ipartidajugada==_ipartidas) {
_ifallos++;
_ipartidajugada++;
}
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playcrashid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._crashid,1.0F,1.0F,1,0,1.0F);
int _irnd = Common.Rnd(0,_wrongid.length);
Common.DoEvents();
mostCurrent._modutil._playsooooh = mostCurrent._modutil._sounds.Play(_wrongid[_irnd],1.0F,1.0F,1,0,1.0F);
 };
if (mostCurrent._modutil._blnvibrate) { 
// Vibrates for 200 ms when vibration is switched on.
Phone.PhoneVibrate.Vibrate(processBA,200L);
 };
// The sad character panel is built once, on the first wrong answer, over _pnlpersonaje's bounds;
// later wrong answers show it again and restart the 1 s timer that hides it.
if (mostCurrent._pnlpersonajetrist.IsInitialized()==Common.False) { 
mostCurrent._pnlpersonajetrist.Initialize(mostCurrent.activityBA,"");
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"dacsatrista.png");
mostCurrent._pnlpersonajetrist.SetBackgroundImageNew(_bmp.getObject());
mostCurrent._activity.AddView(mostCurrent._pnlpersonajetrist.getObject(),mostCurrent._pnlpersonaje.getLeft(),mostCurrent._pnlpersonaje.getTop(),mostCurrent._pnlpersonaje.getWidth(),mostCurrent._pnlpersonaje.getHeight());
 };
mostCurrent._pnlpersonajetrist.setVisible(Common.True);
if (_tpersonajetrist.IsInitialized()==Common.False) { 
_tpersonajetrist.Initialize(processBA,"TPersonajeTrist",1000L);};
_tpersonajetrist.setEnabled(Common.True);
 };
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86488192","imgPnl_click "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds the drag round: two slots, each a question-mark clock over an hour label, and two
 * draggable clocks showing those hours that start at random places on the right.
 */
public static String  _inithourrelojdrag() throws Exception{
try {
double _labelheight = Common.PerYToCurrent(17.0F,mostCurrent.activityBA);
double _labeltop = Common.DipToCurrent(5);
double _horizontal = Common.Max(Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
double _labelwidth = Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-2.0*_horizontal;
LabelWrapper _lblpregunta = new LabelWrapper();
_lblpregunta.Initialize(mostCurrent.activityBA,"");
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"rect_llar_roig.png");
_lblpregunta.SetBackgroundImageNew(_bmp.getObject());
_lblpregunta.setTypeface(_myfont.getObject());
_lblpregunta.setTextColor(Colors.Red);
_lblpregunta.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
mostCurrent._pnlcontainer.AddView(_lblpregunta.getObject(),(int) _horizontal,(int) _labeltop,(int) _labelwidth,(int) _labelheight);
_lblpregunta.setText(BA.ObjectToCharSequence(mostCurrent._modutil._getstring(mostCurrent.activityBA,"HourClockDrag","Drags every clock to his place")));
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),30.0F,20.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),38.0F,28.0F);
 };
// Clocks are 37% of screen height; each slot is 64%y tall to take the clock, a 5 dip gap and the
// 20%y label.
double _minsize = Common.PerYToCurrent(37.0F,mostCurrent.activityBA);
double _slotheight = Common.PerYToCurrent(64.0F,mostCurrent.activityBA);
double _vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+Common.DipToCurrent(5);
// Start positions of the draggable clocks.
List _lstavails = new List();
_lstavails.Initialize();
modutil._tyview _avai = new modutil._tyview();
modutil._tyview _avai2 = new modutil._tyview();
_avai.Initialize();
// Two start positions at 69% of the width, the second one clock height minus 5 dip lower than the
// first.
_avai.Left = Common.PerXToCurrent(69.0F,mostCurrent.activityBA);
_avai.Top = (int) _vertical;
_lstavails.Add(_avai);
_avai2.Initialize();
_avai2.Left = Common.PerXToCurrent(69.0F,mostCurrent.activityBA);
_avai2.Top = (int) (_vertical+_minsize-Common.DipToCurrent(5));
_lstavails.Add(_avai2);
mostCurrent._lstrelojdrag.Initialize();
CanvasWrapper.BitmapWrapper _bmpbuit = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bmpinterrogant = new CanvasWrapper.BitmapWrapper();
_bmpbuit.Initialize(File.getDirAssets(),"rrellotge_buit.png");
_bmpinterrogant.Initialize(File.getDirAssets(),"rellotge_interrogant.png");
mostCurrent._bmpvaretagran = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretamenuda = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretagran.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"vareta_gran.png",(int) _minsize,(int) _minsize,Common.True));
mostCurrent._bmpvaretamenuda.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"vareta_menuda.png",(int) _minsize,(int) _minsize,Common.True));
List _lsthours = new List();
_lsthours.Initialize();
_lsthours.AddAll(Common.ArrayToList(new int[]{1,2,3,4,5,6,7,8,9,10,11,0}));
// The first hour is removed before the second is drawn, so the two slots never show the same hour.
int _hourindex = Common.Rnd(0,_lsthours.getSize());
int _firsthour = (int) BA.ObjectToNumber(_lsthours.Get(_hourindex));
_lsthours.RemoveAt(_hourindex);
int _secondhour = (int) BA.ObjectToNumber(_lsthours.Get(Common.Rnd(0,_lsthours.getSize())));
CanvasWrapper.BitmapWrapper _bmpbotos = new CanvasWrapper.BitmapWrapper();
_bmpbotos.Initialize(File.getDirAssets(),"boto_groc_menu.png");
for (int _i = 0; _i <= 1; _i++) {
PanelWrapper _pnlslot = new PanelWrapper();
_pnlslot.Initialize(mostCurrent.activityBA,"");
PanelWrapper _pnlrelojbuit = new PanelWrapper();
_pnlrelojbuit.Initialize(mostCurrent.activityBA,"pnlRelojBuit");
_pnlrelojbuit.SetBackgroundImageNew(_bmpinterrogant.getObject());
LabelWrapper _lblinterrogant = new LabelWrapper();
_lblinterrogant.Initialize(mostCurrent.activityBA,"");
_lblinterrogant.setTypeface(_myfont.getObject());
_lblinterrogant.setText(BA.ObjectToCharSequence("?"));
_lblinterrogant.setGravity(Gravity.CENTER);
_lblinterrogant.setTextColor(Colors.Red);
_pnlrelojbuit.AddView(_lblinterrogant.getObject(),Common.DipToCurrent(3),Common.DipToCurrent(3),(int) (_minsize-Common.DipToCurrent(6)),(int) (_minsize-Common.DipToCurrent(6)));
int _slothour;
switch (_i) {
case 0:
// Slot 0 sits at 17% and slot 1 at 47% of the width, showing _firsthour and _secondhour
// respectively.
_horizontal = Common.PerXToCurrent(17.0F,mostCurrent.activityBA);
_slothour = _firsthour;
 break;
case 1:
_horizontal = Common.PerXToCurrent(47.0F,mostCurrent.activityBA);
_slothour = _secondhour;
 break;
default:
_slothour = 0;
 break;
}
;
mostCurrent._pnlcontainer.AddView(_pnlslot.getObject(),(int) _horizontal,(int) _vertical,(int) _minsize,(int) _slotheight);
_pnlslot.AddView(_pnlrelojbuit.getObject(),0,0,(int) _minsize,(int) _minsize);
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)) { 
_lblinterrogant.setTextSize(50.0F);
 }else {
_lblinterrogant.setTextSize(45.0F);
 };
LabelWrapper _lblclocksec = new LabelWrapper();
_lblclocksec.Initialize(mostCurrent.activityBA,"");
_lblclocksec.setTypeface(_myfont.getObject());
_lblclocksec.setTextColor(Colors.Black);
_lblclocksec.SetBackgroundImageNew(_bmpbotos.getObject());
_lblclocksec.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_pnlslot.AddView(_lblclocksec.getObject(),0,_pnlrelojbuit.getTop()+_pnlrelojbuit.getHeight()+Common.DipToCurrent(5),(int) _minsize,Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
_lblclocksec.setText(BA.ObjectToCharSequence(Common.NumberFormat(_slothour,2,0)+":"+Common.NumberFormat(0,2,0)));
_lblclocksec.setText(BA.ObjectToCharSequence(_lblclocksec.getText().replace("00:","12:")));
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblclocksec,_lblclocksec.getText(),37.0F,25.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblclocksec,_lblclocksec.getText(),45.0F,30.0F);
 };
CanvasWrapper.RectWrapper _dockrect = new CanvasWrapper.RectWrapper();
// The docking area is the slot's question-mark clock in container coordinates, one clock size
// square.
_dockrect.Initialize((int) _horizontal,(int) _vertical,(int) (_horizontal+_minsize),(int) (_vertical+_minsize));
clsfloatingwindow _clsfloatingwindow = new clsfloatingwindow();
// Each clock takes a random unused start position, removed so the other clock gets the remaining
// one; clock 0 always carries the first hour wherever it starts.
int _irnd = Common.Rnd(0,_lstavails.getSize());
modutil._tyview _tycoord = (modutil._tyview) _lstavails.Get(_irnd);
double _xleft = _tycoord.Left;
double _xtop = _tycoord.Top;
_lstavails.RemoveAt(_irnd);
// Each window gets only its own slot as docking area and RelojAfter_Dock as dock event; its tag is
// the slot's label text, such as "07:00".
_clsfloatingwindow._initialize(mostCurrent.activityBA,mostCurrent._pnlcontainer,(int) _xleft,(int) _xtop,(int) _minsize,(int) _minsize,getObject());
_clsfloatingwindow._enabletitlebar(Common.False);
_clsfloatingwindow._dockingareacolor = Colors.Transparent;
_clsfloatingwindow._setborder(0,0);
_clsfloatingwindow._stillvisible = (int) _minsize;
_clsfloatingwindow._touchslop = 0;
_clsfloatingwindow._adddockingarea(_dockrect);
_clsfloatingwindow._setondocklistener("RelojAfter_Dock");
_clsfloatingwindow._settag(_lblclocksec.getText());
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(Colors.Transparent,5);
_clsfloatingwindow._setbackground(_cd.getObject());
PanelWrapper _pnlreloj = new PanelWrapper();
_pnlreloj.Initialize(mostCurrent.activityBA,"pnlReloj");
_pnlreloj.SetBackgroundImageNew(_bmpbuit.getObject());
_clsfloatingwindow._addview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _pnlreloj.getObject()),0,0,(int) _minsize,(int) _minsize,Common.True);
LabelWrapper _lblvaragran = new LabelWrapper();
LabelWrapper _lblvarapeq = new LabelWrapper();
_lblvaragran.Initialize(mostCurrent.activityBA,"");
_pnlreloj.AddView(_lblvaragran.getObject(),0,0,_pnlreloj.getWidth(),_pnlreloj.getHeight());
_lblvarapeq.Initialize(mostCurrent.activityBA,"");
_pnlreloj.AddView(_lblvarapeq.getObject(),0,0,_pnlreloj.getWidth(),_pnlreloj.getHeight());
_lblvarapeq.BringToFront();
_lblvaragran.BringToFront();
CanvasWrapper.RectWrapper _rectgran = new CanvasWrapper.RectWrapper();
CanvasWrapper.RectWrapper _rectpeq = new CanvasWrapper.RectWrapper();
CanvasWrapper _csvgran = new CanvasWrapper();
CanvasWrapper _csvpeq = new CanvasWrapper();
_rectgran.Initialize(0,0,_lblvaragran.getWidth(),_lblvaragran.getHeight());
_rectpeq.Initialize(0,0,_lblvarapeq.getWidth(),_lblvarapeq.getHeight());
_lblvaragran.setColor(Colors.Transparent);
_csvgran.Initialize(_lblvaragran.getObject());
_lblvarapeq.setColor(Colors.Transparent);
_csvpeq.Initialize(_lblvarapeq.getObject());
// Draws the slot's hour on the draggable clock: small hand at the hour angle, big hand at the
// angle _getanglevara gives for 0.
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_slothour);
float _minuteangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,0);
_csvgran.DrawBitmapRotated(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,_rectgran.getObject(),_minuteangle);
_lblvaragran.Invalidate2(_rectgran.getObject());
_csvpeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,_rectpeq.getObject(),_hourangle);
_lblvarapeq.Invalidate2(_rectpeq.getObject());
mostCurrent._lstrelojdrag.Add(_clsfloatingwindow);
}
_tgame.setEnabled(Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85832876","InitHourRelojDrag "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Raised after a clock docks; plays the puzzle sound unless muted and ends the round only when
 * every clock in _lstrelojdrag reports docked.
 */
public static String  _relojafter_dock(clsfloatingwindow _window,CanvasWrapper.RectWrapper _rect) throws Exception{
try {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playpuzid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._puzid,1.0F,1.0F,1,0,1.0F);};
int _last = mostCurrent._lstrelojdrag.getSize()-1;
boolean _blnok = Common.False;
// The loop stops at the first undocked clock, so _blnok ends true only if all are docked; an empty
// list leaves it false.
for (int _i = 0; _i <= _last; _i++) {
_blnok = ((clsfloatingwindow) mostCurrent._lstrelojdrag.Get(_i))._isdocked();
if (_blnok==Common.False) { 
break;};
}
if (_blnok==Common.True) { 
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playsotada = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sotada,1.0F,1.0F,1,0,1.0F);
 };
// Scores the round once both clocks are in, then _correcto slides it out.
_numok++;
_correcto();
 };
return "";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85898263","RelojAfter_Dock "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds the which-clock round: the hour is written in a box beside the question, and four clocks
 * below show different hours, one of them the right one.
 */
public static String  _inithourtria() throws Exception{
try {
LabelWrapper _lblpregunta = new LabelWrapper();
_lblpregunta.Initialize(mostCurrent.activityBA,"");
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"rect_llar_roig.png");
_lblpregunta.SetBackgroundImageNew(_bmp.getObject());
_lblpregunta.setTypeface(_myfont.getObject());
_lblpregunta.setTextColor(Colors.Red);
_lblpregunta.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_lblpregunta.setText(BA.ObjectToCharSequence(mostCurrent._modutil._getstring(mostCurrent.activityBA,"WhatTime","What time is it?")));
// The question is 60%x wide so the 20%x hour box fits straight after it at the same height.
double _labelwidth = Common.PerXToCurrent(60.0F,mostCurrent.activityBA);
double _labelheight = Common.PerYToCurrent(17.0F,mostCurrent.activityBA);
double _labeltop = Common.DipToCurrent(5);
double _dipmargin = Common.Max(Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._pnlcontainer.AddView(_lblpregunta.getObject(),(int) _dipmargin,(int) _labeltop,(int) _labelwidth,(int) _labelheight);
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),30.0F,20.0F);
 }else {
mostCurrent._modutil._setlabeltextsize(mostCurrent.activityBA,_lblpregunta,_lblpregunta.getText(),38.0F,28.0F);
 };
List _lstlabels = new List();
_lstlabels.Initialize();
mostCurrent._lstpnl.Initialize();
CanvasWrapper.BitmapWrapper _bmpboto = new CanvasWrapper.BitmapWrapper();
_bmpboto.Initialize(File.getDirAssets(),"boto_roig_menu.png");
PanelWrapper _pnladdquestion = new PanelWrapper();
_pnladdquestion.Initialize(mostCurrent.activityBA,"Objeto");
double _questionwidth = Common.PerXToCurrent(20.0F,mostCurrent.activityBA);
double _questionheight = _lblpregunta.getHeight();
double _vertical = _lblpregunta.getTop();
double _horizontal = _lblpregunta.getLeft()+_lblpregunta.getWidth();
mostCurrent._pnlcontainer.AddView(_pnladdquestion.getObject(),(int) _horizontal,(int) _vertical,(int) _questionwidth,(int) _questionheight);
_pnladdquestion.SetBackgroundImageNew(_bmpboto.getObject());
mostCurrent._lstpnl.Add(_pnladdquestion.getObject());
LabelWrapper _lblquestion = new LabelWrapper();
_lblquestion.Initialize(mostCurrent.activityBA,"");
_lblquestion.setTypeface(_myfont.getObject());
_lblquestion.setTextColor(Colors.Black);
_lblquestion.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_pnladdquestion.AddView(_lblquestion.getObject(),Common.DipToCurrent(3),Common.DipToCurrent(3),(int) (_questionwidth-Common.DipToCurrent(6)),(int) (_questionheight-Common.DipToCurrent(6)));
_lstlabels.Add(_lblquestion.getObject());
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)==Common.False) { 
_lblquestion.setTextSize(35.0F);
 }else {
_lblquestion.setTextSize(45.0F);
 };
List _lsthours = new List();
_lsthours.Initialize();
_lsthours.AddAll(Common.ArrayToList(new int[]{1,2,3,4,5,6,7,8,9,10,11,0}));
int _hourindex = Common.Rnd(0,_lsthours.getSize());
int _hourrnd = (int) BA.ObjectToNumber(_lsthours.Get(_hourindex));
_lsthours.RemoveAt(_hourindex);
_lblquestion.setText(BA.ObjectToCharSequence(Common.NumberFormat(_hourrnd,2,0)+":"+Common.NumberFormat(0,2,0)));
_lblquestion.setText(BA.ObjectToCharSequence(_lblquestion.getText().replace("00:","12:")));
_sethoursound(_hourrnd,0);
double _minsize = Common.PerYToCurrent(44.0F,mostCurrent.activityBA);
double _minsize2 = Common.PerYToCurrent(44.0F,mostCurrent.activityBA);
mostCurrent._lstpnlrslt.Initialize();
CanvasWrapper.BitmapWrapper _bmpbuit = new CanvasWrapper.BitmapWrapper();
_bmpbuit.Initialize(File.getDirAssets(),"rrellotge_buit.png");
mostCurrent._bmpvaretagran = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretamenuda = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpvaretagran.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"vareta_gran.png",(int) _minsize,(int) _minsize,Common.True));
mostCurrent._bmpvaretamenuda.setObject(ImageUtils.LoadScaledBitmap(File.getDirAssets(),"vareta_menuda.png",(int) _minsize,(int) _minsize,Common.True));
for (int _i = 0; _i <= 3; _i++) {
PanelWrapper _imgpnl = new PanelWrapper();
_imgpnl.Initialize(mostCurrent.activityBA,"imgPnl");
_imgpnl.SetBackgroundImageNew(_bmpbuit.getObject());
switch (_i) {
case 0:
// Clocks sit at 8, 28, 48 and 68 percent of the width, each 44%y square; the second and fourth
// drop by two thirds of a clock height, so the row zigzags.
_horizontal = Common.PerXToCurrent(8.0F,mostCurrent.activityBA);
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight();
 break;
case 1:
_horizontal = Common.PerXToCurrent(28.0F,mostCurrent.activityBA);
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+2.0/3.0*_minsize2;
 break;
case 2:
_horizontal = Common.PerXToCurrent(48.0F,mostCurrent.activityBA);
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight();
 break;
case 3:
_horizontal = Common.PerXToCurrent(68.0F,mostCurrent.activityBA);
_vertical = _lblpregunta.getTop()+_lblpregunta.getHeight()+2.0/3.0*_minsize2;
 break;
default:
 break;
}
;
mostCurrent._pnlcontainer.AddView(_imgpnl.getObject(),(int) _horizontal,(int) _vertical,(int) _minsize,(int) _minsize2);
_imgpnl.SendToBack();
// All clocks start tagged no; the one drawn with the answer is tagged ok below.
_imgpnl.setTag("no");
mostCurrent._lstpnlrslt.Add(_imgpnl.getObject());
}
// Draws the right hour on a random clock and other hours on the rest.
List _lstpending = new List();
_lstpending.Initialize();
_lstpending.AddAll(mostCurrent._lstpnlrslt);
// Pass 0 tags its random clock ok and draws the answer; passes 1 to 3 draw other hours, each
// removed from _lsthours so none repeats the answer or another.
for (int _i = 0; _i <= 3; _i++) {
int _irnd = Common.Rnd(0,_lstpending.getSize());
PanelWrapper _imgpnl = new PanelWrapper();
_imgpnl.setObject((ViewGroup) _lstpending.Get(_irnd));
LabelWrapper _lblvaragran = new LabelWrapper();
LabelWrapper _lblvarapeq = new LabelWrapper();
_lblvaragran.Initialize(mostCurrent.activityBA,"");
_imgpnl.AddView(_lblvaragran.getObject(),0,0,_imgpnl.getWidth(),_imgpnl.getHeight());
_lblvarapeq.Initialize(mostCurrent.activityBA,"");
_imgpnl.AddView(_lblvarapeq.getObject(),0,0,_imgpnl.getWidth(),_imgpnl.getHeight());
_lblvarapeq.BringToFront();
_lblvaragran.BringToFront();
CanvasWrapper.RectWrapper _rectgran = new CanvasWrapper.RectWrapper();
CanvasWrapper.RectWrapper _rectpeq = new CanvasWrapper.RectWrapper();
CanvasWrapper _csvgran = new CanvasWrapper();
CanvasWrapper _csvpeq = new CanvasWrapper();
_rectgran.Initialize(0,0,_lblvaragran.getWidth(),_lblvaragran.getHeight());
_rectpeq.Initialize(0,0,_lblvarapeq.getWidth(),_lblvarapeq.getHeight());
_lblvaragran.setColor(Colors.Transparent);
_csvgran.Initialize(_lblvaragran.getObject());
_lblvarapeq.setColor(Colors.Transparent);
_csvpeq.Initialize(_lblvarapeq.getObject());
float _minuteangle;
float _hourangle;
switch (_i) {
case 0: {
_imgpnl.setTag("ok");
_hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_hourrnd);
_minuteangle = mostCurrent._modutil._getangleminuts(mostCurrent.activityBA,0);
 break; }
case 1:
case 2:
case 3: {
int _otherindex = Common.Rnd(0,_lsthours.getSize());
int _otherhour = (int) BA.ObjectToNumber(_lsthours.Get(_otherindex));
_lsthours.RemoveAt(_otherindex);
_hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_otherhour);
_minuteangle = mostCurrent._modutil._getangleminuts(mostCurrent.activityBA,0);
 break; }
default:
_minuteangle = 0.0F;
_hourangle = 0.0F;
 break;
}
;
_csvgran.DrawBitmapRotated(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,_rectgran.getObject(),_minuteangle);
_lblvaragran.Invalidate2(_rectgran.getObject());
_csvpeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,_rectpeq.getObject(),_hourangle);
_lblvarapeq.Invalidate2(_rectpeq.getObject());
// Removing the clock from _lstpending gives each of the four clocks hands exactly once.
_lstpending.RemoveAt(_irnd);
}
_tgame.setEnabled(Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85636260","InitHourTria "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btnhourup_click() throws Exception{
try { if (_blnanimationend) { 
// 12 wraps to 0 before adding one, so the hour runs 1 to 12: from 12 the next is 1, and from the
// starting 0 the first press gives 1.
if (mostCurrent._mtyclock.iHour==12) { 
mostCurrent._mtyclock.iHour = 0;};
mostCurrent._mtyclock.iHour = mostCurrent._mtyclock.iHour+1;
int _imin = mostCurrent._mtyclock.iMinutes;
int _ihour = mostCurrent._mtyclock.iHour;
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playtick = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._tickid,1.0F,1.0F,1,0,1.0F);
 };
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
mostCurrent._mtyclock.lblVaraPeq.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_ihour);
// With minutes set the small hand moves on by 0.5 * (minutes * 5 - 1), e.g. 2 minutes add 4.5; in
// the set-time round the minute buttons are disabled, so minutes stay 0 and this is skipped.
if (_imin!=0) { 
_hourangle = (float) (_hourangle+0.5*(_imin*5-1));};
mostCurrent._mtyclock.csvVaraPeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject(),_hourangle);
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
// A right setting plays the tada sound, closes input, scores and slides the round out; these
// handlers never add to _ifallos.
if (mostCurrent._mtyclock.iHour==_iputhour && mostCurrent._mtyclock.iMinutes==_iputmin) {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playsotada = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sotada,1.0F,1.0F,1,0,1.0F);
 };
_blnanimationend = Common.False;
_numok++;
_correcto();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86029355",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btnhourdown_click() throws Exception{
try { if (_blnanimationend) { 
// 0 wraps to 12 before subtracting, so the hour runs 0 to 11: from 0 the next is 11.
if (mostCurrent._mtyclock.iHour==0) { 
mostCurrent._mtyclock.iHour = 12;};
mostCurrent._mtyclock.iHour = mostCurrent._mtyclock.iHour-1;
int _imin = mostCurrent._mtyclock.iMinutes;
int _ihour = mostCurrent._mtyclock.iHour;
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playtick = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._tickid,1.0F,1.0F,1,0,1.0F);
 };
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
mostCurrent._mtyclock.lblVaraPeq.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_ihour);
if (_imin!=0) { 
_hourangle = (float) (_hourangle+0.5*(_imin-1));};
mostCurrent._mtyclock.csvVaraPeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject(),_hourangle);
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
if (mostCurrent._mtyclock.iHour==_iputhour && mostCurrent._mtyclock.iMinutes==_iputmin) {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playsotada = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sotada,1.0F,1.0F,1,0,1.0F);
 };
_blnanimationend = Common.False;
_numok++;
_correcto();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86094891",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btnminup_click() throws Exception{
try { if (_blnanimationend) { 
// 60 is wrapped to 0 first; reaching 60 after the add rolls minutes to 0 and moves the hour on
// with the same 12-to-1 wrap, so 3:59 becomes 4:00 and 12:59 becomes 1:00.
if (mostCurrent._mtyclock.iMinutes==60) { 
mostCurrent._mtyclock.iMinutes = 0;};
mostCurrent._mtyclock.iMinutes = mostCurrent._mtyclock.iMinutes+1;
if (mostCurrent._mtyclock.iMinutes==60) { 
mostCurrent._mtyclock.iMinutes = 0;
if (mostCurrent._mtyclock.iHour==12) { 
mostCurrent._mtyclock.iHour = 0;};
mostCurrent._mtyclock.iHour = mostCurrent._mtyclock.iHour+1;
 };
int _imin = mostCurrent._mtyclock.iMinutes;
int _ihour = mostCurrent._mtyclock.iHour;
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playtick = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._tickid,1.0F,1.0F,1,0,1.0F);
 };
mostCurrent._mtyclock.DRectGran.Initialize(0,0,mostCurrent._mtyclock.lblVaraGran.getWidth(),mostCurrent._mtyclock.lblVaraGran.getHeight());
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
mostCurrent._mtyclock.lblVaraGran.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraGran.Initialize(mostCurrent._mtyclock.lblVaraGran.getObject());
mostCurrent._mtyclock.lblVaraPeq.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_ihour);
if (_imin!=0) { 
// The small hand moves on by 0.5 * (minutes - 1), e.g. 20 minutes add 9.5, while the big hand
// takes modutil's minute angle.
_hourangle = (float) (_hourangle+0.5*(_imin-1));};
float _minuteangle = mostCurrent._modutil._getangleminuts(mostCurrent.activityBA,_imin);
mostCurrent._mtyclock.csvVaraGran.DrawBitmapRotated(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectGran.getObject(),_minuteangle);
mostCurrent._mtyclock.lblVaraGran.Invalidate2(mostCurrent._mtyclock.DRectGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject(),_hourangle);
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
if (mostCurrent._mtyclock.iHour==_iputhour && mostCurrent._mtyclock.iMinutes==_iputmin) {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playsotada = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sotada,1.0F,1.0F,1,0,1.0F);
 };
_blnanimationend = Common.False;
_numok++;
_correcto();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86160436",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btnmindown_click() throws Exception{
try { if (_blnanimationend) { 
// 0 wraps to 60 before subtracting, giving 59; the hour then steps back with 0 wrapping to 12, so
// 4:00 becomes 3:59 and 0:00 becomes 11:59.
if (mostCurrent._mtyclock.iMinutes==0) { 
mostCurrent._mtyclock.iMinutes = 60;};
mostCurrent._mtyclock.iMinutes = mostCurrent._mtyclock.iMinutes-1;
if (mostCurrent._mtyclock.iMinutes==59) { 
if (mostCurrent._mtyclock.iHour==0) { 
mostCurrent._mtyclock.iHour = 12;};
mostCurrent._mtyclock.iHour = mostCurrent._mtyclock.iHour-1;
 };
int _imin = mostCurrent._mtyclock.iMinutes;
int _ihour = mostCurrent._mtyclock.iHour;
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playtick = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._tickid,1.0F,1.0F,1,0,1.0F);
 };
mostCurrent._mtyclock.DRectGran.Initialize(0,0,mostCurrent._mtyclock.lblVaraGran.getWidth(),mostCurrent._mtyclock.lblVaraGran.getHeight());
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
mostCurrent._mtyclock.lblVaraGran.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraGran.Initialize(mostCurrent._mtyclock.lblVaraGran.getObject());
mostCurrent._mtyclock.lblVaraPeq.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_ihour);
if (_imin!=0) { 
_hourangle = (float) (_hourangle+0.5*(_imin-1));};
float _minuteangle = mostCurrent._modutil._getangleminuts(mostCurrent.activityBA,_imin);
mostCurrent._mtyclock.csvVaraGran.DrawBitmapRotated(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectGran.getObject(),_minuteangle);
mostCurrent._mtyclock.lblVaraGran.Invalidate2(mostCurrent._mtyclock.DRectGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject(),_hourangle);
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
if (mostCurrent._mtyclock.iHour==_iputhour && mostCurrent._mtyclock.iMinutes==_iputmin) {
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
mostCurrent._modutil._playsotada = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sotada,1.0F,1.0F,1,0,1.0F);
 };
_blnanimationend = Common.False;
_numok++;
_correcto();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86225970",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _tsound_tick() throws Exception{
// Plays one entry per tick and removes it: numbers index modutil._numberid, other text is looked
// up in modutil._audiomap for an index into _soid. When muted the entry is still removed, so the
// queue drains silently; the timer stops once it is empty or was never created.
try { if (mostCurrent._lstsounds.IsInitialized()) { 
if (mostCurrent._lstsounds.getSize()>0) { 
if (mostCurrent._modutil._blnmutesounds==Common.False) { 
String _target = BA.ObjectToString(mostCurrent._lstsounds.Get(0));
if (mostCurrent._modutil._isnumeric(mostCurrent.activityBA,_target)) { 
Common.DoEvents();
mostCurrent._modutil._playnumberid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._numberid[(int) Double.parseDouble(_target)],1.0F,1.0F,1,0,1.0F);
 }else {
int _itarget = (int) BA.ObjectToNumber(mostCurrent._modutil._audiomap.Get(_target));
Common.DoEvents();
mostCurrent._modutil._playsoid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._soid[_itarget],1.0F,1.0F,1,0,1.0F);
 };
 };
mostCurrent._lstsounds.RemoveAt(0);
 }else {
_tsound.setEnabled(Common.False);
 };
 }else {
_tsound.setEnabled(Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86422560",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _play() throws Exception{
try {
// Clears the old round's views and asks the VM to collect before the next builder loads its
// bitmaps.
mostCurrent._pnlcontainer.RemoveAllViews();
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[]) Common.Null,(String[]) Common.Null);
// Refilled once all four activities have been played, so each appears once per cycle of four
// rounds.
if (mostCurrent._lstactividades.getSize()==0) { 
mostCurrent._lstactividades.AddAll(Common.ArrayToList(new String[]{_cnt_hourwhatime,_cnt_hourtria,_cnt_hourelojdrag,_cnt_hourputtime}));
 };
// Picks a random activity not yet played in this round.
int _scnt = Common.Rnd(0,mostCurrent._lstactividades.getSize());
// Marks the new round as unscored for _imgpnl_click.
_ipartidajugada = _ipartidas;
_sact = BA.ObjectToString(mostCurrent._lstactividades.Get(_scnt));
mostCurrent._lstactividades.RemoveAt(_scnt);
switch (BA.switchObjectToInt(_sact,_cnt_hourtria,_cnt_hourwhatime,_cnt_hourelojdrag,_cnt_hourputtime)) {
case 0: {
_inithourtria();
 break; }
case 1: {
_inithourwhattime();
 break; }
case 2: {
_inithourrelojdrag();
 break; }
case 3: {
_inithourputtime();
 break; }
default:
 break;
}
;
// The builder has filled the container; the show animation's end then opens input and starts the
// sounds.
_showpanel();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85570587","Play "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _pnlpersonaje_click() throws Exception{
return "";
}
public static String  _correcto() throws Exception{
try {
// Only hides the panel; the AniHide end handler clears _lstpnl and starts the next round through
// _play.
_hidepanel();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86619140","Correcto "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _saveprogres() throws Exception{
try {
Common.LogImpl("86946818","SaveProgres",0);
// Passes both counters and main._strkey to modutil; this runs on every pause.
mostCurrent._modutil._actualizaactividad(mostCurrent.activityBA,_numok,_ifallos,mostCurrent._main._strkey);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86946825",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _tpersonajetrist_tick() throws Exception{
try {
// One-shot: stops itself and hides the sad character 1 s after a wrong answer.
_tpersonajetrist.setEnabled(Common.False);
mostCurrent._pnlpersonajetrist.setVisible(Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86553605","imgPnl_click "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _tanim_tick() throws Exception{
try {
ConcreteViewWrapper _view = new ConcreteViewWrapper();
_view.setObject(mostCurrent._mtyactpersonaje.pnlImg.getObject());
// After six steps the index sits on the last of seven frames; the seventh tick returns it to 0,
// stops TAnim and starts TBeginAnim, which restarts TAnim 3 s later.
if (mostCurrent._mtyactpersonaje.iA<mostCurrent._mtyactpersonaje.arrStr.length-1) { 
mostCurrent._mtyactpersonaje.iA = mostCurrent._mtyactpersonaje.iA+1;
 }else {
mostCurrent._mtyactpersonaje.iA = 0;
_tanim.setEnabled(Common.False);
_tbeginanim.setEnabled(Common.True);
 };
// Frames are loaded from assets on first use and kept in arrBmp, so each is read only once per
// setup of the animation.
if (mostCurrent._mtyactpersonaje.arrBmp[mostCurrent._mtyactpersonaje.iA].IsInitialized()==Common.False) { 
mostCurrent._mtyactpersonaje.arrBmp[mostCurrent._mtyactpersonaje.iA].Initialize(File.getDirAssets(),mostCurrent._mtyactpersonaje.arrStr[mostCurrent._mtyactpersonaje.iA]);};
_view.SetBackgroundImageNew(mostCurrent._mtyactpersonaje.arrBmp[mostCurrent._mtyactpersonaje.iA].getObject());
// The eyes animation runs only once a round builder has initialised _mtyactreloj; it wraps to
// frame 0 without a pause of its own but shares TAnim, so it stops whenever TAnim stops.
if (mostCurrent._mtyactreloj.IsInitialized) { 
ConcreteViewWrapper _viewreloj = new ConcreteViewWrapper();
_viewreloj.setObject(mostCurrent._mtyactreloj.pnlImg.getObject());
if (mostCurrent._mtyactreloj.iA<mostCurrent._mtyactreloj.arrStr.length-1) { 
mostCurrent._mtyactreloj.iA = mostCurrent._mtyactreloj.iA+1;
 }else {
mostCurrent._mtyactreloj.iA = 0;
 };
if (mostCurrent._mtyactreloj.arrBmp[mostCurrent._mtyactreloj.iA].IsInitialized()==Common.False) { 
mostCurrent._mtyactreloj.arrBmp[mostCurrent._mtyactreloj.iA].Initialize(File.getDirAssets(),mostCurrent._mtyactreloj.arrStr[mostCurrent._mtyactreloj.iA]);};
_viewreloj.SetBackgroundImageNew(mostCurrent._mtyactreloj.arrBmp[mostCurrent._mtyactreloj.iA].getObject());
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86815774",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _sethoursound(int _hour,int _mins) throws Exception{
try {
// Rebuilds the queue from scratch; entries are clip keys or numbers, which _tsound_tick speaks
// through _numberid.
mostCurrent._lstsounds.Initialize();
switch (_mins) {
case 0:
case 60:
// Whole hours add "itis" only above 1: hour 5 gives itis, 5, oclock, hour 1 gives 1, oclock. Every
// call in this file passes 0 minutes, so only this case runs here.
if (_hour>1) { 
mostCurrent._lstsounds.Add("itis");};
mostCurrent._lstsounds.Add(_hour);
mostCurrent._lstsounds.Add("oclock");
 break;
case 15: {
// Word order follows modutil's language constant: _cnt_ca speaks the phrase then hour + 1,
// _cnt_esp the hour then the phrase, any other itis, phrase, hour.
switch (BA.switchObjectToInt(mostCurrent._modutil._getcntlanguaje(mostCurrent.activityBA),mostCurrent._modutil._cnt_ca,mostCurrent._modutil._cnt_esp)) {
case 0:
mostCurrent._lstsounds.Add("HoraY15");
mostCurrent._lstsounds.Add(_hour+1);
 break;
case 1:
if (_hour>1) { 
mostCurrent._lstsounds.Add("itis");};
mostCurrent._lstsounds.Add(_hour);
mostCurrent._lstsounds.Add("HoraY15");
 break;
default:
mostCurrent._lstsounds.Add("itis");
mostCurrent._lstsounds.Add("HoraY15");
mostCurrent._lstsounds.Add(_hour);
 break;
}
;
 break; }
case 30: {
// Half past adds a case for _cnt_de, which speaks itis, the phrase and then hour + 1.
switch (BA.switchObjectToInt(mostCurrent._modutil._getcntlanguaje(mostCurrent.activityBA),mostCurrent._modutil._cnt_ca,mostCurrent._modutil._cnt_esp,mostCurrent._modutil._cnt_de)) {
case 0:
mostCurrent._lstsounds.Add("HoraY30");
mostCurrent._lstsounds.Add(_hour+1);
 break;
case 1:
if (_hour>1) { 
mostCurrent._lstsounds.Add("itis");};
mostCurrent._lstsounds.Add(_hour);
mostCurrent._lstsounds.Add("HoraY30");
 break;
case 2:
mostCurrent._lstsounds.Add("itis");
mostCurrent._lstsounds.Add("HoraY30");
mostCurrent._lstsounds.Add(_hour+1);
 break;
default:
mostCurrent._lstsounds.Add("itis");
mostCurrent._lstsounds.Add("HoraY30");
mostCurrent._lstsounds.Add(_hour);
 break;
}
;
 break; }
case 45: {
// For 45 minutes every order uses the next hour, e.g. hour 3 speaks 4.
int _nexthour = _hour+1;
switch (BA.switchObjectToInt(mostCurrent._modutil._getcntlanguaje(mostCurrent.activityBA),mostCurrent._modutil._cnt_ca,mostCurrent._modutil._cnt_esp)) {
case 0:
mostCurrent._lstsounds.Add("HoraY45");
mostCurrent._lstsounds.Add(_nexthour);
 break;
case 1:
if (_nexthour>1) { 
mostCurrent._lstsounds.Add("itis");};
mostCurrent._lstsounds.Add(_nexthour);
mostCurrent._lstsounds.Add("HoraY45");
 break;
default:
mostCurrent._lstsounds.Add("itis");
mostCurrent._lstsounds.Add("HoraY45");
mostCurrent._lstsounds.Add(_nexthour);
 break;
}
;
 break; }
default:
 break;
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("85767243","SetHourSound "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _tbeginanim_tick() throws Exception{
try {
// Ends the 3 s pause and restarts the frame animation.
_tanim.setEnabled(Common.True);
_tbeginanim.setEnabled(Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86881285",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _tvarillas_tick() throws Exception{
try {
// Moves the clock on one minute and redraws both hands with the same angle rules as the minute
// buttons.
mostCurrent._mtyclock.iMinutes = mostCurrent._mtyclock.iMinutes+1;
if (mostCurrent._mtyclock.iMinutes==60) { 
mostCurrent._mtyclock.iMinutes = 0;
mostCurrent._mtyclock.iHour = mostCurrent._mtyclock.iHour+1;
 };
int _imin = mostCurrent._mtyclock.iMinutes;
int _ihour = mostCurrent._mtyclock.iHour;
mostCurrent._mtyclock.DRectGran.Initialize(0,0,mostCurrent._mtyclock.lblVaraGran.getWidth(),mostCurrent._mtyclock.lblVaraGran.getHeight());
mostCurrent._mtyclock.DRectPeq.Initialize(0,0,mostCurrent._mtyclock.lblVaraPeq.getWidth(),mostCurrent._mtyclock.lblVaraPeq.getHeight());
mostCurrent._mtyclock.lblVaraGran.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraGran.Initialize(mostCurrent._mtyclock.lblVaraGran.getObject());
mostCurrent._mtyclock.lblVaraPeq.setColor(Colors.Transparent);
mostCurrent._mtyclock.csvVaraPeq.Initialize(mostCurrent._mtyclock.lblVaraPeq.getObject());
float _hourangle = mostCurrent._modutil._getanglevara(mostCurrent.activityBA,_ihour);
if (_imin!=0) { 
_hourangle = (float) (_hourangle+0.5*(_imin-1));};
float _minuteangle = mostCurrent._modutil._getangleminuts(mostCurrent.activityBA,_imin);
mostCurrent._mtyclock.csvVaraGran.DrawBitmapRotated(mostCurrent._bmpvaretagran.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectGran.getObject(),_minuteangle);
mostCurrent._mtyclock.lblVaraGran.Invalidate2(mostCurrent._mtyclock.DRectGran.getObject());
mostCurrent._mtyclock.csvVaraPeq.DrawBitmapRotated(mostCurrent._bmpvaretamenuda.getObject(),(Rect) Common.Null,mostCurrent._mtyclock.DRectPeq.getObject(),_hourangle);
mostCurrent._mtyclock.lblVaraPeq.Invalidate2(mostCurrent._mtyclock.DRectPeq.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("86291488",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}

/**
 * Posted by onResume; the resume is raised only if the instance that posted it is still
 * mostCurrent, so a resume overtaken by another instance is dropped, and the weak reference does
 * not keep that instance alive.
 */
private static class ResumeMessage implements Runnable {
private final WeakReference<Activity> activity;

public ResumeMessage(Activity activity) {
this.activity = new WeakReference<>(activity);
}

@Override
public void run() {
hores current = hores.mostCurrent;
if (current != null && current == activity.get()) {
hores.processBA.setActivityPaused(false);
BA.LogInfo("** Activity (hores) Resume **");
if (current == hores.mostCurrent) {
hores.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
}
}
}
}

/**
 * Raises activity_keypress either at once through runDirectly or later from the handler queue
 * through run, with kc set by onKeyDown.
 */
private class HandleKeyDelayed implements Runnable {
int kc;

@Override
public void run() {
runDirectly(kc);
}

public boolean runDirectly(int keyCode) {
boolean handled = false;
Boolean consumed = (Boolean) hores.processBA.raiseEvent2(hores.this._activity, false, "activity_keypress", false, keyCode);
// Only an explicit false lets back finish the activity; null or true counts as handled, while
// false for any other key returns to onKeyDown's platform handling.
if (consumed != null && !consumed) {
if (keyCode == KeyEvent.KEYCODE_BACK) {
hores.this.finish();
handled = true;
}
} else {
handled = true;
}
return handled;
}
}

private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;

public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}

@Override
public boolean onMenuItemClick(MenuItem item) {
// Raises the item's click event with its title as sender and always reports the click handled.
hores.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}

static class WaitForLayout implements Runnable {
@Override
public void run() {
// Re-posts itself every 5 ms until the layout has a non-zero width, then runs afterFirstLayout
// once; it does nothing if that already happened or no instance is current.
if (!hores.afterFirstLayout && hores.mostCurrent != null) {
if (hores.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
// Writes the measured size into the layout params so it stays as measured when afterFirstLayout
// starts building views.
hores.mostCurrent.layout.getLayoutParams().height = hores.mostCurrent.layout.getHeight();
hores.mostCurrent.layout.getLayoutParams().width = hores.mostCurrent.layout.getWidth();
hores.afterFirstLayout = true;
hores.mostCurrent.afterFirstLayout();
}
}
}
}
}
