/*
 * Shared static helpers and process-wide state for a time-telling app. _process_globals sets the
 * defaults for language, sounds, current user, device type and score limits, and most database
 * helpers run against the SQLite connection in _sql. Nothing here opens _sql, so it must be
 * initialized before any database method runs. A score goes through _addscore: _getid ranks it,
 * _updateposition shifts the rows after it, the new row is inserted, the table is trimmed to
 * _numberofscores and _lowestscore is recomputed. Localized text comes from the Strings and
 * AudioNum tables, keyed by the code _getcntlanguaje picks; _gettexthourmin builds spoken time
 * phrases from those templates.
 */
package misano.learn.clocklite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;

public class modutil 
{
	/**
	 * The single instance is created in the static block; every member the module uses is static,
	 * and getObject refuses to hand out an object.
	 */
	private static modutil mostCurrent;
	static
	{
		mostCurrent = new modutil();
	}

	/**
	 * Used by _copydbfromassets to get the app's external directory when external storage is
	 * writable.
	 */
	public static RuntimePermissions _runtimepermissions = null;
	/**
	 * Named record holding an array of strings. Initialize sets empty values and the IsInitialized
	 * flag, and toString prints the fields through BA.TypeToString; the other nested types follow
	 * the same pattern.
	 */
	public static class _item 
	{
		public boolean IsInitialized;

		public String Name;
		public String[] Elements;

		public void Initialize() 
		{
			IsInitialized = true;

			Name = "";
			Elements = new String[]{};
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	/**
	 * Integer position and size record; all four values are zero after Initialize.
	 */
	public static class _tyview 
	{
		public boolean IsInitialized;

		public int Left;
		public int Top;
		public int Width;
		public int Height;

		public void Initialize() 
		{
			IsInitialized = true;

			Left = 0;
			Top = 0;
			Width = 0;
			Height = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	public static boolean _blnmutesounds = false;
	public static boolean _blnvibrate = false;
	public static String _devicetype = "";
	public static boolean _blncookiechoices = false;
	public static boolean _blnconsentform = false;
	public static String _adsuserconsent = "";
	public static String _adsnpauserconsent = "";
	public static String _adsnouserconsent = "";
	public static String _adsmarketuserconsent = "";
	/**
	 * Language selector. _getcntlanguaje compares it with _elangl, _elespa, _elvalen, _eldeutsch
	 * and _elfrances, and the first equal value wins.
	 */
	public static int _elengua = 0;
	public static int _elvalen = 0;
	public static int _eldeutsch = 0;
	public static int _elangl = 0;
	public static int _elespa = 0;
	public static int _elfrances = 0;
	/**
	 * Language codes matched against the Languaje column of the Strings and AudioNum tables;
	 * _getcntlanguaje can only choose ES, EN, CA, DE or FR.
	 */
	public static String _cnt_esp = "";
	public static String _cnt_en = "";
	public static String _cnt_ca = "";
	public static String _cnt_de = "";
	public static String _cnt_fr = "";
	public static String _cnt_it = "";
	public static String _cnt_pt = "";
	public static String _cnt_id = "";
	public static SoundPoolWrapper _sounds = null;
	public static int _musicid = 0;
	public static int _playmusicid = 0;
	public static int _playokid = 0;
	public static int _playcrashid = 0;
	public static int _playpuzid = 0;
	public static int _playefectid = 0;
	public static int _playwaterid = 0;
	public static int _playplingid = 0;
	public static int _playblablabla = 0;
	public static int _playtick = 0;
	public static int _crashid = 0;
	public static int _okid = 0;
	public static int _puzid = 0;
	public static int _efectid = 0;
	public static int _waterid = 0;
	public static int _plingid = 0;
	public static int _blablablaid = 0;
	public static int _tickid = 0;
	public static int _playyesid = 0;
	public static int _playsuperid = 0;
	public static int _playohyeahid = 0;
	public static int _playnoid = 0;
	public static int _playoppsid = 0;
	public static int _playohid = 0;
	public static int _playsooooh = 0;
	public static int _playsodacsa = 0;
	public static int _playsotada = 0;
	public static int _playsopop = 0;
	public static int _yesid = 0;
	public static int _superid = 0;
	public static int _ohyeahid = 0;
	public static int _noid = 0;
	public static int _oppsid = 0;
	public static int _ohid = 0;
	public static int _sooooh = 0;
	public static int _sodacsa = 0;
	public static int _sotada = 0;
	public static int _sopop = 0;
	public static anywheresoftware.b4a.objects.collections.Map _audionumbermap = null;
	public static anywheresoftware.b4a.objects.collections.Map _audiomap = null;
	public static int _playsoid = 0;
	public static int _playnumberid = 0;
	/**
	 * Both arrays are replaced wholesale by _setaudiomapsize and _setaudionumbermapsize; _numberid
	 * starts with 60 zero slots and _soid starts empty.
	 */
	public static int[] _soid = null;
	public static int[] _numberid = null;
	/**
	 * Record with two text parameters, two image names, an integer option and a List of elements.
	 */
	public static class _itempar 
	{
		public boolean IsInitialized;

		public String Par1;
		public String Par2;
		public String ImgText;
		public String ImgBack;
		public int MultiOpcion;
		public List Elements;

		public void Initialize() 
		{
			IsInitialized = true;

			Par1= "";
			Par2= "";
			ImgText= "";
			ImgBack= "";
			MultiOpcion= 0;
			Elements = new List();
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	/**
	 * Configuration record made of resource names and two integer counts.
	 */
	public static class _tyconfig 
	{
		public boolean IsInitialized;

		public String BackGr;
		public String Punt;
		public String PuntVerd;
		public String PuntRoig;
		public String PanelBack;
		public int NumAction;
		public String ActionBack;
		public String Home;
		public int NumImgPh;

		public void Initialize() 
		{
			IsInitialized = true;

			BackGr = "";
			Punt = "";
			PuntVerd = "";
			PuntRoig = "";
			PanelBack = "";
			NumAction = 0;
			ActionBack = "";
			Home = "";
			NumImgPh = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	public static boolean _blnhomeclick = false;
	public static class _itemword 
	{
		public boolean IsInitialized;

		public String Word;
		public String FileName;
		public String Tag;
		public String sComplete;

		public void Initialize() 
		{
			IsInitialized = true;

			Word = "";
			FileName = "";
			Tag = "";
			sComplete = "";
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	public static class _itemwordnum 
	{
		public boolean IsInitialized;

		public String Word;
		public int Num;
		public String AudioFile;

		public void Initialize() 
		{
			IsInitialized = true;

			Word = "";
			Num = 0;
			AudioFile = "";
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	public static anywheresoftware.b4a.sql.SQL _sql = null;
	public static String _dbfilename = "";
	public static String _dbfiledir = "";
	/**
	 * _numberofscores caps the highscore rows kept per activity. _lowestscore is the entry
	 * threshold recomputed after each _addscore. _iposition is the zero-based rank of the last
	 * score added.
	 */
	public static int _numberofscores = 0;
	public static int _lowestscore = 0;
	public static int _iposition = 0;
	/**
	 * Record with a color, a file name and dialog texts (message, title, positive and negative
	 * button labels).
	 */
	public static class _medalla 
	{
		public boolean IsInitialized;

		public int Color;
		public String sFile;
		public String sMsg;
		public String sTitle;
		public String sPositive;
		public String sNegative;

		public void Initialize() 
		{
			IsInitialized = true;

			Color = 0;
			sFile = "";
			sMsg = "";
			sTitle = "";
			sPositive = "";
			sNegative = "";
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	};
	/**
	 * Current user name. _actualizaactividad replaces an empty value with _struserdefault; the
	 * other progress queries use it as it is.
	 */
	public static String _nameuser = "";
	public static String _struserdefault = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public main _main = null;
	public hores _hores = null;
	public quarts _quarts = null;
	public cincminuts _cincminuts = null;
	public mixed _mixed = null;
	public starter _starter = null;
	public dbutils _dbutils = null;
	public statemanager _statemanager = null;

    public static Object getObject() {
             throw new RuntimeException("Code module does not support this method.");
    }
/**
 * Adds one session's hits and misses to the running totals stored for the activity and current
 * user.
 */
public static String  _actualizaactividad(BA ba,int _iaciertos,int _ifallos,String _sactividad) throws Exception{
int _atotal = 0;
int _ftotal = 0;
try{
if (modutil._nameuser.length()==0) { 
_nameuser = _struserdefault;
 };
// The totals must be read before the DELETE below removes the row that holds them. When no row
// exists yet, both come back as 0.
_atotal = _gettotalaciertos(ba,_sactividad);
_ftotal = _gettotalfallos(ba,_sactividad);
// Delete-then-insert keeps one row per activity and user. For example, stored totals 10 and 4 plus
// a session of 3 hits and 1 miss give a new row with Aciertos 3, Fallos 1, ATotal 13 and FTotal 5.
_sql.ExecNonQuery2("DELETE FROM Progreso WHERE actividad=? and Name=? ",Common.ArrayToList(new Object[]{_sactividad,modutil._nameuser}));
_atotal = _atotal+_iaciertos;
_ftotal = _ftotal+_ifallos;
_sql.ExecNonQuery2("INSERT INTO Progreso (Actividad,Aciertos,Fallos,ATotal,FTotal,Name) VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{_sactividad,_iaciertos,_ifallos,_atotal,_ftotal,modutil._nameuser}));
Common.LogImpl("817432588","INSERT INTO Progreso (Actividad,Aciertos,Fallos,ATotal,FTotal,Name) VALUES("+_sactividad+","+BA.NumberToString(_iaciertos)+","+BA.NumberToString(_ifallos)+","+BA.NumberToString(_atotal)+","+BA.NumberToString(_ftotal)+","+modutil._nameuser+")",0);
 } 
       catch (Exception e26) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e26);
// On failure only the message and the attempted values are logged; the caller still gets an empty
// string.
Common.LogImpl("817432590",Common.LastException(ba).getMessage(),0);
Common.LogImpl("817432591","INSERT INTO Progreso (Actividad,Aciertos,Fallos,ATotal,FTotal,Name) VALUES("+_sactividad+","+BA.NumberToString(_iaciertos)+","+BA.NumberToString(_ifallos)+","+BA.NumberToString(_atotal)+","+BA.NumberToString(_ftotal)+","+modutil._nameuser+")",0);
 };
return "";
}
/**
 * Inserts a score into the ranked highscore table of one activity and keeps at most
 * _numberofscores rows for it.
 */
public static String  _addscore(BA ba,String _sname,int _iscore,String _sactividad,String _sdescripcion) throws Exception{
int _iid = 0;
String _stime = "";
try{
Common.LogImpl("816777218","AddScore Name ="+_sname+"Score="+BA.NumberToString(_iscore)+", Actividad="+_sactividad+",Descrip="+_sdescripcion,0);
// Example: with 3 rows ranking ahead, _getid gives 3, rows with an id above 3 move down one place,
// the new row is stored at id 4, and _iposition becomes 3.
_iid = _getid(ba,_iscore,_sactividad);
_updateposition(ba,_iid,_sactividad);
_iposition = _iid;
_iid = _iid+1;
// Timestamp text built from the device's current date and time formats.
_stime = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_sql.ExecNonQuery2("INSERT INTO highscore (id,name,score,actividad,descripc,fecha) VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{_iid,_sname,_iscore,_sactividad,_sdescripcion,_stime}));
Common.LogImpl("816777227","INSERT INTO highscore (id,name,score,actividad,descripc,fecha) VALUES("+BA.NumberToString(_iid)+","+_sname+","+BA.NumberToString(_iscore)+","+_sactividad+","+_sdescripcion+","+_stime+")",0);
// Trims rows pushed past the cap. With the default of 10, every id of 11 or more is removed,
// including the new row when it ranks last.
_sql.ExecNonQuery2("DELETE FROM highscore WHERE id >= ? and actividad=? ",Common.ArrayToList(new Object[]{_numberofscores+1,_sactividad}));
Common.LogImpl("816777229","DELETE FROM highscore WHERE id >=NumberOfScores+1  and actividad="+_sactividad,0);
_lowestscore = _getlowestscore(ba,_sactividad);
Common.LogImpl("816777231","LowestScore "+BA.NumberToString(_lowestscore),0);
 } 
       catch (Exception e32) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e32);
Common.LogImpl("816777233","AddScore "+Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Classifies the device from its layout scale and pixel size and stores the label in _devicetype.
 */
public static String  _checkdevicetype(BA ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _scrn = null;
_scrn = Common.GetDeviceLayoutValues(ba);
// The scale picks the branch. 2.0 is always Smartphone 5 and 0.75 is Smartphone 3, while 1.5 and
// 1.0 split on the pixel sizes. Any other scale leaves _devicetype unchanged.
switch (BA.switchObjectToInt(_scrn.Scale,2.0f,1.5f,1.0f,0.75f)) {
case 0: {
_devicetype = "Smartphone 5";
 break; }
case 1: {
if (_scrn.Width<=1100 && _scrn.Height<=1100) { 
_devicetype = "Smartphone 3.5";
 }else {
_devicetype = "Tablet 7";
 };
 break; }
case 2: {
// Example at scale 1.0: 800 by 1280 fails the 1100 test and becomes Tablet 10, while 480 by 800
// passes it but fails the 550 test, so it becomes Tablet 7.
if (_scrn.Width<=1100 && _scrn.Height<=1100) { 
if (_scrn.Width<550 && _scrn.Height<550) { 
_devicetype = "Smartphone 3.5";
 }else {
_devicetype = "Tablet 7";
 };
 }else {
_devicetype = "Tablet 10";
 };
 break; }
case 3: {
_devicetype = "Smartphone 3";
 break; }
}
;
Common.LogImpl("816384025","DeviceType "+_devicetype,0);
return "";
}
/**
 * Uses Floor rather than truncation, so -2.5 becomes -3 and 2.9 becomes 2; a non-numeric value
 * throws from ObjectToNumber.
 */
public static int  _cint(BA ba,Object _valor) throws Exception{
return (int) (Common.Floor(BA.ObjectToNumber(_valor)));
}
public static long  _clng(BA ba,Object _valor) throws Exception{
return (long) (Common.Floor(BA.ObjectToNumber(_valor)));
}
/**
 * Formats a count of seconds as minutes and seconds, each padded to at least two digits: 125 gives
 * 02:05.
 */
public static String  _converttotimeformat(BA ba,long _lseconds) throws Exception{
long _min = 0L;
long _sec = 0L;
try{
_min = (long) (Common.Floor(_lseconds/(double)60));
_sec = _lseconds%60;
return Common.NumberFormat(_min,2,0)+":"+Common.NumberFormat(_sec,2,0);
 } 
       catch (Exception e18) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e18);
Common.LogImpl("816646153",Common.LastException(ba).getMessage(),0);
 };
// Reached only when formatting throws, in which case an empty string is returned.
return "";
}
/**
 * Chooses the directory for the database file and places the bundled asset copy there.
 */
public static String  _copydbfromassets(BA ba,String _sdbfilename) throws Exception{
String _sfiledir = "";
if (Common.File.getExternalWritable()) { 
_sfiledir = _runtimepermissions.GetSafeDirDefaultExternal("");
 } else {
_sfiledir = Common.File.getDirInternal();
 };
// The asset is copied only when no file with that name exists, so an existing database, with its
// users and scores, is kept.
if (Common.Not(Common.File.Exists(_sfiledir,_sdbfilename))) { 
Common.File.Copy(Common.File.getDirAssets(),_sdbfilename,_sfiledir,_sdbfilename);
 };
// Returns the chosen directory so the caller can open the database there.
return _sfiledir;
}
public static String  _cstr(BA ba,Object _valor) throws Exception{
return BA.ObjectToString(_valor)+"";
}
/**
 * Removes the user and all of that user's progress rows. Returns true even when no row matched,
 * and false once either statement throws, in which case the first delete may already have been
 * applied.
 */
public static boolean  _deluser(BA ba,String _susername) throws Exception{
boolean _bret = true;
try{
_sql.ExecNonQuery2("DELETE FROM Usuarios WHERE Name = ? ",Common.ArrayToList(new Object[]{_susername}));
Common.LogImpl("818087939","DELETE FROM Usuarios WHERE Name="+_susername,0);
_sql.ExecNonQuery2("DELETE FROM Progreso WHERE Name = ? ",Common.ArrayToList(new Object[]{_susername}));
Common.LogImpl("818087941","DELETE FROM Progreso WHERE Name="+_susername,0);
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("818087944",Common.LastException(ba).getMessage(),0);
_bret = false;
 };
return _bret;
}
/**
 * Fills a ListView from query rows, and each item's return value is the whole row array. Numbered
 * layouts need at least three columns (number, first line, second line); unnumbered two-line
 * layouts need at least two.
 */
public static String  _executelstview(BA ba,anywheresoftware.b4a.sql.SQL _db,String _query,String[] _args,int _events,anywheresoftware.b4a.objects.ListViewWrapper _lst,boolean _twolines,boolean _numbering,boolean _strfind,int _istrfind) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
String[] _record = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
int _i = 0;
_lst.Clear();
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// the module database is queried, not the passed one
_list1 = _executememotable(ba,_sql,_query,_args,_events);
{
final int step17 = 1;
final int limit17 = _list1.getSize()-1;
_i = 0 ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_record = (String[])(_list1.Get(_i));
// When _strfind is set, the row at index _istrfind uses the bitmap variant of the two-line item,
// whatever _twolines says.
if (_strfind && _istrfind==_i) { 
if (_numbering) { 
_lst.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_record[0]+". "+_record[1]),BA.ObjectToCharSequence(_record[2]),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_record);
 }else {
_lst.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_record[0]),BA.ObjectToCharSequence(_record[1]),_bitmap1.getObject(),_record);
 };
 }else if(_twolines) { 
if (_numbering) { 
_lst.AddTwoLines2(BA.ObjectToCharSequence(_record[0]+". "+_record[1]),BA.ObjectToCharSequence(_record[2]),_record);
 }else {
_lst.AddTwoLines2(BA.ObjectToCharSequence(_record[0]),BA.ObjectToCharSequence(_record[1]),_record);
 };
 }else {
_lst.AddSingleLine2(BA.ObjectToCharSequence(_record[0]),_record);
 };
 }
};
return "";
}
/**
 * Runs a query on _sql and copies the rows into a List of String arrays, one entry per column. No
 * exception is caught here, so query failures reach the caller.
 */
public static anywheresoftware.b4a.objects.collections.List  _executememotable(BA ba,anywheresoftware.b4a.sql.SQL _db,String _query,String[] _args,int _events) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _numberofevents = 0;
int _i = 0;
String[] _row = null;
int _j = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A null argument array selects the plain query; otherwise the values bind to the ? placeholders
// in order.
if (_args!= null) { 
_cursor1.setObject(_sql.ExecQuery2(_query,_args));
 }else {
_cursor1.setObject(_sql.ExecQuery(_query));
 };
Common.LogImpl("817170439","ExecuteMemoryTable: "+_query,0);
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// A positive _events limits the row count, so 5 with 12 rows gives 5; zero or a negative value
// keeps every row.
if (_events>0) { 
_numberofevents = (int) (Common.Min(_events,_cursor1.getRowCount()));
 }else {
_numberofevents = _cursor1.getRowCount();
 };
{
final int step28 = 1;
final int limit28 = _numberofevents-1;
_i = 0 ;
for (;_i <= limit28 ;_i = _i + step28 ) {
_cursor1.setPosition(_i);
_row = new String[_cursor1.getColumnCount()];
java.util.Arrays.fill(_row,"");
{
final int step30 = 1;
final int limit30 = _cursor1.getColumnCount()-1;
_j = 0 ;
for (;_j <= limit30 ;_j = _j + step30 ) {
_row[_j] = _cursor1.GetString2(_j);
 }
};
_result.Add(_row);
 }
};
// The cursor is closed once the copy is made, so the returned List does not depend on it.
_cursor1.Close();
return _result;
}
/**
 * True only when the count of rows with that name is positive; any failure returns false.
 */
public static boolean  _existeuser(BA ba,String _susername) throws Exception{
boolean _bret = false;
String _sql1 = "";
try{
_sql1 = "SELECT count(*) FROM Usuarios where Name=?";
if ((int) (Double.parseDouble(_sql.ExecQuerySingleResult2(_sql1,new String[]{_susername})))>0) { 
_bret = true;
 };
 } 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
 };
return _bret;
}
/**
 * Six degrees per unit, so 60 units make a full turn: 15 gives 90.
 */
public static float  _getangleminuts(BA ba,int _iminuts) throws Exception{
return _iminuts*6;
}
/**
 * Thirty degrees per unit, so 12 units make a full turn: 3 gives 90.
 */
public static float  _getanglevara(BA ba,int _ivara) throws Exception{
return _ivara*30;
}
/**
 * With the defaults, _elengua (2) equals _elangl (2), so English is chosen. A value equal to none
 * of the selectors returns an empty code, which is then used as it is in the lookups.
 */
public static String  _getcntlanguaje(BA ba) throws Exception{
String _clanguaje = "";
switch (BA.switchObjectToInt(modutil._elengua,modutil._elangl,modutil._elespa,modutil._elvalen,modutil._eldeutsch,modutil._elfrances)) {
case 0: {
_clanguaje = _cnt_en;
 break; }
case 1: {
_clanguaje = _cnt_esp;
 break; }
case 2: {
_clanguaje = _cnt_ca;
 break; }
case 3: {
_clanguaje = _cnt_de;
 break; }
case 4: {
_clanguaje = _cnt_fr;
 break; }
}
;
return _clanguaje;
}
/**
 * Queries the connection passed in, not the module one. A missing table or row makes parsing fail
 * and returns 0, so 0 also marks an unreadable version.
 */
public static int  _getdbversion(BA ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
int _iver = 0;
try{
_iver = (int) (Double.parseDouble(_sql.ExecQuerySingleResult("SELECT version FROM DBVersion")));
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
_iver = 0;
Common.LogImpl("816515078",Common.LastException(ba).getMessage(),0);
 };
return _iver;
}
/**
 * Counts the activity's rows that rank ahead of the score: higher scores for Ordenar, lower scores
 * for every other activity. Equal scores are not counted, so a new score is placed ahead of ties.
 * Returns 0 on any failure.
 */
public static int  _getid(BA ba,int _intscore,String _activitat) throws Exception{
String _sql1 = "";
int _id = 0;
try{
if ((_activitat).equals("Ordenar")) { 
_sql1 = "SELECT count(*) FROM highscore where Score>'"+BA.NumberToString(_intscore)+"' and Actividad='"+_activitat+"'";
 }else {
_sql1 = "SELECT count(*) FROM highscore where Score<'"+BA.NumberToString(_intscore)+"' and Actividad='"+_activitat+"'";
 };
_id = (int) (Double.parseDouble(_sql.ExecQuerySingleResult(_sql1)));
Common.LogImpl("816711691","GetID query= "+_sql1,0);
return _id;
 } 
       catch (Exception e13) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e13);
Common.LogImpl("816711695","GetID "+Common.LastException(ba).getMessage(),0);
return 0;
 }
}
/**
 * Returns the score a new entry has to beat. While the activity has fewer than _numberofscores
 * rows any score qualifies, so it returns 0 for Ordenar (higher wins) and 9999 otherwise (lower
 * wins).
 */
public static int  _getlowestscore(BA ba,String _sactividad) throws Exception{
String _sql1 = "";
anywheresoftware.b4a.objects.collections.List _mypuntos = null;
try{
_sql1 = "SELECT count(*) FROM highscore where actividad='"+_sactividad+"'";
if (Double.parseDouble(_sql.ExecQuerySingleResult(_sql1))<_numberofscores) { 
if ((_sactividad).equals("Ordenar")) { 
return 0;
 }else {
return 9999;
 }
 }else {
if ((_sactividad).equals("Ordenar")) { 
// Rows are sorted best first, so index _numberofscores-1 is the last row kept: with 10 rows sorted
// descending it is the tenth highest.
_mypuntos = _executememotable(ba,_sql,"SELECT score FROM highscore where actividad='"+_sactividad+"' ORDER BY score desc",(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
 }else {
_mypuntos = _executememotable(ba,_sql,"SELECT score FROM highscore where actividad='"+_sactividad+"' ORDER BY score asc",(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
 };
// score held at the last kept position
return (int) (Double.parseDouble(((String[])(_mypuntos.Get(_numberofscores-1)))[0]));
 }
 } 
       catch (Exception e25) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e25);
Common.LogImpl("816908310","GetLowestScore "+Common.LastException(ba).getMessage(),0);
return 0;
 }
}
/**
 * Looks up the word for a number in the current language. A 0 is requested as 12, so the zero hour
 * reads as twelve; other values are used as given.
 */
public static String  _getnomnum(BA ba,int _inum) throws Exception{
String _snom = "";
try{
if (_inum==0) { 
_inum = 12;};
_snom = _sql.ExecQuerySingleResult("SELECT Word FROM AudioNum where Num='"+BA.NumberToString(_inum)+"' and Languaje='"+_getcntlanguaje(ba)+"'");
// No row gives Null, which is returned as "".
if (_snom == null) {
_snom = "";
}
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("817629190","GetNomNum "+Common.LastException(ba).getMessage(),0);
_snom = "";
 };
return _snom;
}
/**
 * Zero-based rank set by the most recent _addscore.
 */
public static int  _getposition(BA ba) throws Exception{
return _iposition;
}
/**
 * Record score of _nameuser; 0 when the user has no row or the value cannot be parsed.
 */
public static int  _getrecorduser(BA ba) throws Exception{
String _sql1 = "";
int _rec = 0;
try{
_sql1 = "SELECT RecordPuntos FROM Usuarios where Name=?";
_rec = (int) (Double.parseDouble(_sql.ExecQuerySingleResult2(_sql1,new String[]{_nameuser})));
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
_rec = 0;
 };
return _rec;
}
/**
 * Returns the Strings resource for the name in the current language. _vdefault is returned when no
 * row exists (a null result) or when the query fails.
 */
public static String  _getstring(BA ba,String _sname,String _vdefault) throws Exception{
String _sreturn = "";
try{
_sreturn = "Select Resource from Strings where Languaje ='"+_getcntlanguaje(ba)+"' and Name='"+_sname+"'";
_sreturn = _sql.ExecQuerySingleResult(_sreturn);
if (_sreturn!= null) { 
_vdefault = _sreturn;
 };
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("816580619","GetString "+_sreturn+" vDefault="+_vdefault+" Error: "+Common.LastException(ba).getMessage(),0);
 };
return _vdefault;
}
/**
 * Builds the spoken phrase for an hour and a minute from the language templates, filling XXX with
 * the hour word and MMM with the minute word. Only minutes from 0 to 60 in steps of 5 match a
 * case; any other minute leaves the text empty.
 */
public static String  _gettexthourmin(BA ba,int _ihour,int _iminut) throws Exception{
String _stexto = "";
try{
// Catalan and German have their own phrasing; every other language uses the English-style templates
switch (BA.switchObjectToInt(_getcntlanguaje(ba),_cnt_ca,_cnt_de)) {
case 0: {
// Catalan counts quarters towards the next hour
switch (BA.switchObjectToInt(_iminut,0,5,10,15,20,25,30,35,40,45,50,55,60)) {
case 0: 
case 12: {
_stexto = _getstring(ba,"HoraY00","It Is XXX o'clock");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
// Five minutes past is the only phrase in this branch, besides the full hour, that uses the
// current hour.
case 1: {
_stexto = _getstring(ba,"HoraYMin","It Is MMM past XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
_stexto = _stexto.replace("MMM",_getnomnum(ba,_iminut));
 break; }
// From 10 minutes on, every Catalan phrase names the following hour, so 10:20 fills the template
// with the word for 11.
case 2: {
_stexto = _getstring(ba,"1quartmens5","Un quart menys cinc de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 3: {
_stexto = _getstring(ba,"HoraY15","It Is a quarter past XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 4: {
_stexto = _getstring(ba,"1quarti5","Un quart i cinc de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 5: {
_stexto = _getstring(ba,"2quartsmens5","Dos quarts menys cinc de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 6: {
_stexto = _getstring(ba,"HoraY30","It Is a half past XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 7: {
_stexto = _getstring(ba,"2quartsi5","Dos quarts i cinc de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 8: {
_stexto = _getstring(ba,"3quartsmens5","Tres quarts menys cinc de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 9: {
_stexto = _getstring(ba,"HoraY45","It Is a quarter to XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 10: {
_stexto = _getstring(ba,"3quartsi5","Tres quarts i cinc de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
case 11: {
_stexto = _getstring(ba,"3quartsi10","Tres quarts i deu de XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour+1));
 break; }
}
;
// Fixes applied to the finished text: La replaces Les for hour 1, and "de una" and "de onze" are
// contracted.
if (_ihour==1) { 
_stexto = _stexto.replace("Les","La");};
_stexto = _stexto.replace("de una","d'una");
_stexto = _stexto.replace("de onze","d'onze");
 break; }
case 1: {
// German names the next hour from 25 minutes on. 40, 50 and 55 use the HoraMenos template with the
// minutes left, so 9:40 fills MMM with the word for 20 and XXX with the word for 10.
switch (BA.switchObjectToInt(_iminut,0,5,10,15,20,25,30,35,40,45,50,55,60)) {
case 0: 
case 12: {
_stexto = _getstring(ba,"HoraY00","Es ist XXX uhr");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 1: 
case 2: 
case 4: {
_stexto = _getstring(ba,"HoraYMin","Es ist MMM nach XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
_stexto = _stexto.replace("MMM",_getnomnum(ba,_iminut));
 break; }
// Quarter past keeps the current hour here, unlike the Catalan branch.
case 3: {
_stexto = _getstring(ba,"HoraY15","Ein viertel nach XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 5: {
_stexto = _getstring(ba,"2quartsmens5","F\u00fcnf vor halb XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 6: {
_stexto = _getstring(ba,"HoraY30","It Is a half past XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 7: {
_stexto = _getstring(ba,"2quartsi5","Dos quarts i cinc de XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 8: 
case 10: 
case 11: {
_stexto = _getstring(ba,"HoraMenos","Es ist MMM vor XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
_stexto = _stexto.replace("MMM",_getnomnum(ba,60-_iminut));
 break; }
case 9: {
_stexto = _getstring(ba,"HoraY45","Viertel vor XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
}
;
 break; }
default: {
// Phrases up to 30 minutes keep the current hour. From 35 to 55 they name the next hour with 60
// minus the minute as MMM, so 7:50 uses the words for 10 and 8.
switch (BA.switchObjectToInt(_iminut,0,5,10,15,20,25,30,35,40,45,50,55,60)) {
case 0: 
case 12: {
_stexto = _getstring(ba,"HoraY00","It Is XXX o'clock");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 1: 
case 2: 
case 4: 
case 5: {
_stexto = _getstring(ba,"HoraYMin","It Is MMM past XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
_stexto = _stexto.replace("MMM",_getnomnum(ba,_iminut));
 break; }
case 3: {
_stexto = _getstring(ba,"HoraY15","It Is a quarter past XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 6: {
_stexto = _getstring(ba,"HoraY30","It Is a half past XXX");
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
case 7: 
case 8: 
case 10: 
case 11: {
_stexto = _getstring(ba,"HoraMenos","It Is MMM to XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
_stexto = _stexto.replace("MMM",_getnomnum(ba,60-_iminut));
 break; }
case 9: {
_stexto = _getstring(ba,"HoraY45","It Is a quarter to XXX");
_ihour = _ihour+1;
_stexto = _stexto.replace("XXX",_getnomnum(ba,_ihour));
 break; }
}
;
// Replaces the plural article in the one o'clock phrase: "Las una" becomes "La una".
_stexto = _stexto.replace("Las una","La una");
 break; }
}
;
 } 
       catch (Exception e453) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e453);
// A failure part-way returns whatever text was built before it.
Common.LogImpl("817694867","GetTextHourMin "+Common.LastException(ba).getMessage(),0);
 };
return _stexto;
}
/**
 * Running total of hits for the activity and current user. When no row exists, the null result
 * fails to parse and 0 is returned.
 */
public static int  _gettotalaciertos(BA ba,String _sactividad) throws Exception{
String _sql1 = "";
int _atotal = 0;
try{
_sql1 = "SELECT ATotal FROM Progreso where Actividad=? and Name=?";
_atotal = (int) (Double.parseDouble(_sql.ExecQuerySingleResult2(_sql1,new String[]{_sactividad,_nameuser})));
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
_atotal = 0;
 };
return _atotal;
}
/**
 * Running total of misses, read the same way as the hits; 0 when no row exists.
 */
public static int  _gettotalfallos(BA ba,String _sactividad) throws Exception{
String _sql1 = "";
int _ftotal = 0;
try{
_sql1 = "SELECT FTotal FROM Progreso where Actividad=? and Name=?";
_ftotal = (int) (Double.parseDouble(_sql.ExecQuerySingleResult2(_sql1,new String[]{_sactividad,_nameuser})));
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
_ftotal = 0;
 };
return _ftotal;
}
/**
 * Returns every Name in Usuarios in cursor order, or Null on failure, so callers must check the
 * result before using it.
 */
public static anywheresoftware.b4a.objects.collections.List  _getusers(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _c = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
try{
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_sql.ExecQuery("SELECT Name FROM Usuarios"));
_lst.Initialize();
{
final int step6 = 1;
final int limit6 = _cursor.getRowCount()-1;
_c = 0 ;
for (;_c <= limit6 ;_c = _c + step6 ) {
_cursor.setPosition(_c);
_lst.Add(_cursor.GetString2(0));
 }
};
_cursor.Close();
return _lst;
 } 
       catch (Exception e13) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e13);
Common.LogImpl("818022414",Common.LastException(ba).getMessage(),0);
return (anywheresoftware.b4a.objects.collections.List) (Common.Null);
 }
}
/**
 * Zero-based search starting at _depara; returns -1 when the text is not found.
 */
public static int  _instr(BA ba,String _cadena,String _textabuscar,int _depara) throws Exception{
return _cadena.indexOf(_textabuscar,_depara);
}
/**
 * Returns true when the value converts to a number, and false when the conversion throws.
 */
public static boolean  _isnumeric(BA ba,Object _dato) throws Exception{
boolean _bret = false;
double _cad = 0;
try{
// throws when the value is not a number
_cad = BA.ObjectToNumber(_dato)*1;
_bret = true;
return _bret;
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
return false;
 }
}
/**
 * Computes the device type on first use, and only types starting with Tablet count. If the scale
 * matched no case, the type stays empty and is recomputed on every call.
 */
public static boolean  _istablet(BA ba) throws Exception{
boolean _bret = false;
try{
if (_devicetype.length()==0) { 
_checkdevicetype(ba);};
if ((_left(ba,_devicetype,6)).equals("Tablet")) { 
_bret = true;};
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("816318477",Common.LastException(ba).getMessage(),0);
 };
return _bret;
}
/**
 * Clamps the count to the length: _left("Tablet 7", 6) gives Tablet, and a count past the end
 * returns the whole string. A negative count throws.
 */
public static String  _left(BA ba,String _sorden,long _iposicion) throws Exception{
if (_iposicion>_sorden.length()) { 
_iposicion = _sorden.length();};
return _sorden.substring(0,(int) (_iposicion));
}
public static long  _len(BA ba,String _text) throws Exception{
return _text.length();
}
/**
 * One-based start: _mid("Hello", 2, 3) gives ell. The range is not clamped, so a range past the
 * end throws.
 */
public static String  _mid(BA ba,String _sorden,int _isubstring,int _ilong) throws Exception{
return _sorden.substring(_isubstring-1,_isubstring+_ilong-1);
}
/**
 * Sets every process-wide default: the database file name, a limit of 10 scores per activity, and
 * "user" as the fallback user name.
 */
public static String  _process_globals() throws Exception{
_runtimepermissions = new RuntimePermissions();
_blnmutesounds = false;
_blnvibrate = true;
_devicetype = "";
_blncookiechoices = false;
_blnconsentform = false;
_adsuserconsent = "";
_adsnpauserconsent = "yes";
_adsnouserconsent = "no";
_adsmarketuserconsent = "market";
// _elengua starts equal to _elangl, so English is the default language.
_elengua = 2;
_elvalen = 0;
_eldeutsch = 1;
_elangl = 2;
_elespa = 3;
_elfrances = 4;
_cnt_esp = "ES";
_cnt_en = "EN";
_cnt_ca = "CA";
_cnt_de = "DE";
_cnt_fr = "FR";
_cnt_it = "IT";
_cnt_pt = "PT";
_cnt_id = "ID";
_sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_musicid = 0;
_playmusicid = 0;
_playokid = 0;
_playcrashid = 0;
_playpuzid = 0;
_playefectid = 0;
_playwaterid = 0;
_playplingid = 0;
_playblablabla = 0;
_playtick = 0;
_crashid = 0;
_okid = 0;
_puzid = 0;
_efectid = 0;
_waterid = 0;
_plingid = 0;
_blablablaid = 0;
_tickid = 0;
_playyesid = 0;
_playsuperid = 0;
_playohyeahid = 0;
_playnoid = 0;
_playoppsid = 0;
_playohid = 0;
_playsooooh = 0;
_playsodacsa = 0;
_playsotada = 0;
_playsopop = 0;
_yesid = 0;
_superid = 0;
_ohyeahid = 0;
_noid = 0;
_oppsid = 0;
_ohid = 0;
_sooooh = 0;
_sodacsa = 0;
_sotada = 0;
_sopop = 0;
_audionumbermap = new anywheresoftware.b4a.objects.collections.Map();
_audiomap = new anywheresoftware.b4a.objects.collections.Map();
_playsoid = 0;
_playnumberid = 0;
_soid = new int[0];
_numberid = new int[60];
_blnhomeclick = false;
_sql = new anywheresoftware.b4a.sql.SQL();
_dbfilename = "boriolclock.db";
_dbfiledir = "";
_numberofscores = 10;
_lowestscore = 0;
_iposition = 0;
_nameuser = "";
_struserdefault = "user";
return "";
}
/**
 * Clears the scores of every activity. Returns an empty string on success and "0" on failure.
 */
public static String  _resetscores(BA ba) throws Exception{
try{
_sql.ExecNonQuery("DELETE FROM highscore");
return "";
 } 
       catch (Exception e4) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e4);
Common.LogImpl("816973828","ResetScores "+Common.LastException(ba).getMessage(),0);
return BA.NumberToString(0);
 }
}
/**
 * Last characters, clamped like _left: _right("abc", 5) gives abc.
 */
public static String  _right(BA ba,String _sorden,long _iposicion) throws Exception{
if (_iposicion>_sorden.length()) { 
_iposicion = _sorden.length();};
return _sorden.substring((int) (_sorden.length()-_iposicion));
}
/**
 * Looks up two animation resource ids by name through reflection on the app's R$anim class and
 * passes them to overridePendingTransition on the current activity. Android applies this to the
 * activity start or finish just requested, so it must be called right after one. An unknown name
 * throws to the caller.
 */
public static String  _setanimation(BA ba,String _snameanimation1,String _snameanimation2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ex = null;
String _package = "";
int _animation1 = 0;
int _animation2 = 0;
_ex = new anywheresoftware.b4a.agraham.reflection.Reflection();
_package = BA.ObjectToString(_ex.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_animation1 = (int)(BA.ObjectToNumber(_ex.GetStaticField(_package+".R$anim",_snameanimation1)));
_animation2 = (int)(BA.ObjectToNumber(_ex.GetStaticField(_package+".R$anim",_snameanimation2)));
_ex.Target = _ex.GetActivity(ba.processBA != null ? ba.processBA : ba);
_ex.RunMethod4("overridePendingTransition",new Object[]{_animation1,_animation2},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Replaces _soid with a zeroed array of the given size, so earlier ids are lost. A negative size
 * is logged and the old array is kept.
 */
public static String  _setaudiomapsize(BA ba,int _isize) throws Exception{
try{
_soid = new int[_isize];
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("815466500",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Same as _setaudiomapsize, but for _numberid.
 */
public static String  _setaudionumbermapsize(BA ba,int _isize) throws Exception{
try{
_numberid = new int[_isize];
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("815400964",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Starts from _mitextsize and lowers it one unit at a time, so a minimum at or above the start
 * leaves it unchanged. Once the minimum is reached, the text may still be taller than the label.
 */
public static String  _setlabeltextsize(BA ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _shour,float _mitextsize,float _minsize) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _height = 0;
try{
_su = new anywheresoftware.b4a.objects.StringUtils();
_l.setTextSize(_mitextsize);
_height = _su.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_shour));
// shrink the text until it fits the label height or reaches the minimum size
while (_height>_l.getHeight() && _mitextsize>_minsize) {
_mitextsize = _mitextsize-1;
_l.setTextSize(_mitextsize);
_height = _su.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_shour));
 }
;
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("817235982","SetLabelTextSize "+Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Updates the current user's record when the user exists; otherwise it creates the user with that
 * record.
 */
public static String  _setnewrecorduser(BA ba,int _irecord) throws Exception{
try{
if (_existeuser(ba,_nameuser)) { 
_sql.ExecNonQuery2("UPDATE Usuarios set RecordPuntos = ? where Name=?",Common.ArrayToList(new Object[]{_irecord,_nameuser}));
Common.LogImpl("817760260","UPDATE Usuarios set RecordPuntos ='"+BA.NumberToString(_irecord)+"' where Name="+_nameuser,0);
 }else {
_sql.ExecNonQuery2("INSERT INTO Usuarios (Name,RecordPuntos) VALUES(?,?)",Common.ArrayToList(new Object[]{_nameuser,_irecord}));
 };
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("817760265",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Creates a user with a record of 0. Failures, such as a rejected insert, are only logged.
 */
public static String  _setnewuser(BA ba,String _susername) throws Exception{
try{
_sql.ExecNonQuery2("INSERT INTO Usuarios (Name,RecordPuntos) VALUES(?,?)",Common.ArrayToList(new Object[]{_susername,0}));
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
Common.LogImpl("817956868",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * The separator is a regular expression, so characters such as . or | must be escaped.
 */
public static String[]  _split(BA ba,String _texto,String _separador) throws Exception{
return Regex.Split(_separador,_texto);
}
/**
 * Moves every row ranked after _iid one place down, freeing id _iid+1 for the new score.
 */
public static String  _updateposition(BA ba,int _iid,String _actividad) throws Exception{
try{
_sql.ExecNonQuery2("UPDATE highscore set ID = ID+1 where id>? and actividad=?",Common.ArrayToList(new Object[]{_iid,_actividad}));
Common.LogImpl("816842755","UPDATE highscore set ID = ID+1 where id>"+BA.NumberToString(_iid)+" and actividad="+_actividad,0);
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("816842757","AddScore "+Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Renames the user in Usuarios and then in Progreso. The two updates run separately, so a failure
 * in the second leaves the first applied and returns false.
 */
public static boolean  _updateuser(BA ba,String _snewuser,String _soldname) throws Exception{
boolean _bret = true;
try{
_sql.ExecNonQuery2("UPDATE Usuarios set Name = ? where Name =?",Common.ArrayToList(new Object[]{_snewuser,_soldname}));
Common.LogImpl("818153475","UPDATE Usuarios set Name ="+_snewuser+" and Name="+_soldname,0);
_sql.ExecNonQuery2("UPDATE Progreso set Name = ? where Name =?",Common.ArrayToList(new Object[]{_snewuser,_soldname}));
Common.LogImpl("818153477","UPDATE Progreso set Name ="+_snewuser+" and Name="+_soldname,0);
 } 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
Common.LogImpl("818153481",Common.LastException(ba).getMessage(),0);
_bret = false;
 };
return _bret;
}
}
