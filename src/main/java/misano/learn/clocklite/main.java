/*
 * The launcher screen and the program's start. Once per process it runs every module's
 * _process_globals, opens the database and loads the sounds; then it opens the hour game (hores)
 * and closes itself. This is the lite edition: _etipo equals _elite, so hores shows the ad banner.
 */
package misano.learn.clocklite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity {
public static BA processBA;
static boolean processGlobalsRun = false;
/**
 * Scene timer of the start screen; hores disables it while the game runs.
 */
public static Timer _tescena = null;
/**
 * Edition of this build and the value of the lite edition.
 */
public static int _etipo = 0;
public static int _elite = 0;
/**
 * Activity name under which hores saves its progress.
 */
public static String _strkey = "";
/**
 * Keys that hores._sethoursound queues and the asset each one speaks; modutil._audiomap maps a key
 * to its index in modutil._soid.
 */
private static final String[] _audiokeys = {"itis", "oclock", "HoraY15", "HoraY30", "HoraY45"};
private static final String[] _audiofiles = {"itis.wav", "oclock.wav", "quarterpast.wav", "halfpast.wav", "quarterto.wav"};
/**
 * A frame animation: frame index, asset names, bitmaps loaded on first use and the panel showing
 * them.
 */
public static class _tyactividad{
public boolean IsInitialized;
public int iA;
public String[] arrStr;
public PanelWrapper pnlImg;
public CanvasWrapper.BitmapWrapper[] arrBmp;
public void Initialize() {
IsInitialized = true;
iA = 0;
arrStr = new String[0];
pnlImg = new PanelWrapper();
arrBmp = new CanvasWrapper.BitmapWrapper[0];
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}

@Override
public void onCreate(Bundle bundle) {
super.onCreate(bundle);
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "misano.learn.clocklite", "misano.learn.clocklite.main");
}
initializeProcessGlobals();
startActivity(new Intent(this, hores.class));
finish();
}

/**
 * Runs once per process, from here or from hores when the process starts there.
 */
public static void initializeProcessGlobals() {
if (!processGlobalsRun) {
processGlobalsRun = true;
try {
if (processBA == null) {
processBA = new BA(BA.applicationContext, null, null, "misano.learn.clocklite", "misano.learn.clocklite.main");
}
main._process_globals();
modutil._process_globals();
hores._process_globals();
modutil._sql.Initialize(modutil._copydbfromassets(processBA, modutil._dbfilename), modutil._dbfilename, false);
_loadsounds();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}

public static String  _process_globals() throws Exception{
_tescena = new Timer();
_elite = 1;
_etipo = _elite;
_strkey = "hores";
return "";
}

/**
 * Loads every effect that hores plays, the number words for hours 0 to 12 and the clips of
 * _audiokeys.
 */
public static String  _loadsounds() throws Exception{
modutil._sounds.Initialize(8);
modutil._sopop = _loadsound("pop.wav");
modutil._plingid = _loadsound("pling.wav");
modutil._yesid = _loadsound("yes.wav");
modutil._superid = _loadsound("super.wav");
modutil._okid = _loadsound("ok.wav");
modutil._ohyeahid = _loadsound("ohyeah.wav");
modutil._ohid = _loadsound("oh.wav");
modutil._noid = _loadsound("no.wav");
modutil._oppsid = _loadsound("opps.wav");
modutil._crashid = _loadsound("crash.wav");
modutil._puzid = _loadsound("puz.wav");
modutil._tickid = _loadsound("tick.wav");
modutil._sotada = _loadsound("tada.wav");
for (int _i = 0; _i <= 12; _i++) {
modutil._numberid[_i] = _loadsound("n" + _i + ".wav");
}
modutil._setaudiomapsize(processBA, _audiokeys.length);
modutil._audiomap.Initialize();
for (int _i = 0; _i < _audiokeys.length; _i++) {
modutil._audiomap.Put(_audiokeys[_i], _i);
modutil._soid[_i] = _loadsound(_audiofiles[_i]);
}
return "";
}

private static int _loadsound(String _file) throws Exception{
return modutil._sounds.Load(File.getDirAssets(), _file);
}
}
