/*
 * Exercises modutil against the database that main copies from the assets and opens, in a fresh
 * process state for each test. It covers users and their progress, record scores, high scores for
 * two games, stored strings, time phrases in several languages, list views filled from queries,
 * device type, label text fitting and small conversions.
 */
package misano.learn.clocklite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** modutil on the app's own database, opened by the app's start. */
public class ModutilTest extends AppTestBase {
	BA ba;

	@Before
	public void openTheApp() {
		// The base class's @Before runs first, so each test launches from a cleared process state;
		// its @After closes the database.
		launch();
		ba = main.processBA;
	}

	void sql(String statement, Object... args) {
		modutil._sql.ExecNonQuery2(statement, Common.ArrayToList(args));
	}

	String single(String query, String... args) {
		return modutil._sql.ExecQuerySingleResult2(query, args);
	}

	@Test
	public void usersAreAddedListedRenamedAndDeletedWithTheirProgress() throws Exception {
		modutil._setnewuser(ba, "ana");
		modutil._setnewuser(ba, "bob");
		assertTrue(modutil._existeuser(ba, "ana"));
		assertFalse(modutil._existeuser(ba, "eva"));
		assertEquals(java.util.List.of("ana", "bob"), modutil._getusers(ba).getObject());
		modutil._nameuser = "ana";
		// Progress is written under _nameuser, so this row is ana's and moves with her on the
		// rename.
		modutil._actualizaactividad(ba, 2, 1, "hores");
		assertTrue(modutil._updateuser(ba, "eva", "ana"));
		assertEquals("1", single("SELECT count(*) FROM Progreso WHERE Name=?", "eva"));
		assertEquals("1", single("SELECT count(*) FROM Usuarios WHERE Name=?", "eva"));
		// Deleting eva removes her progress too, leaving no progress rows while bob stays.
		assertTrue(modutil._deluser(ba, "eva"));
		assertEquals("0", single("SELECT count(*) FROM Progreso"));
		assertEquals(java.util.List.of("bob"), modutil._getusers(ba).getObject());
	}

	@Test
	public void aUsersRecordIsSetByUpdateOrInsertAndReadsZeroWhenMissing() throws Exception {
		modutil._nameuser = "ana";
		assertEquals(0, modutil._getrecorduser(ba));
		modutil._setnewrecorduser(ba, 40);
		assertEquals(40, modutil._getrecorduser(ba));
		modutil._setnewrecorduser(ba, 55);
		assertEquals(55, modutil._getrecorduser(ba));
		// The second set updates the row the first inserted.
		assertEquals("1", single("SELECT count(*) FROM Usuarios"));
	}

	@Test
	public void progressAddsUpPerUserAndActivity() throws Exception {
		assertEquals(0, modutil._gettotalaciertos(ba, "hores"));
		modutil._actualizaactividad(ba, 3, 1, "hores");
		modutil._actualizaactividad(ba, 2, 4, "hores");
		modutil._actualizaactividad(ba, 5, 5, "other");
		assertEquals("user", modutil._nameuser);
		assertEquals(5, modutil._gettotalaciertos(ba, "hores"));
		assertEquals(5, modutil._gettotalfallos(ba, "hores"));
		// Totals add every call for the activity, 3 + 2 = 5 and 1 + 4 = 5, while the Aciertos and
		// Fallos columns keep only the latest call; other activities count apart.
		assertEquals("2 4", single("SELECT Aciertos || ' ' || Fallos FROM Progreso WHERE Actividad='hores'"));
		modutil._nameuser = "bob";
		assertEquals(0, modutil._gettotalfallos(ba, "hores"));
	}

	@Test
	public void highScoresRankLowestFirstMoveRowsDownAndKeepTen() throws Exception {
		// Reloj ranks the lowest score first, and rows are renumbered so id order follows score
		// order.
		for (int score : new int[] {50, 30, 40}) {
			modutil._addscore(ba, "p" + score, score, "Reloj", "");
		}
		// Position of the last score added, from 0: 40 is second of 30, 40, 50; with under ten
		// rows the bar is 9999.
		assertEquals(1, modutil._getposition(ba));
		assertEquals("30 40 50", single("SELECT group_concat(score, ' ') FROM (SELECT score FROM highscore ORDER BY id)"));
		assertEquals(9999, modutil._getlowestscore(ba, "Reloj"));
		for (int score = 1; score <= 9; score++) {
			modutil._addscore(ba, "q", score * 10 + 5, "Reloj", "");
		}
		assertEquals("10", single("SELECT count(*) FROM highscore"));
		// The nine scores 15 to 95 join 30, 40 and 50; only the ten lowest, 15 to 75, stay, so 75
		// is the score to beat.
		assertEquals(75, modutil._getlowestscore(ba, "Reloj"));
		assertEquals("1 2 3 4 5 6 7 8 9 10", single("SELECT group_concat(id, ' ') FROM (SELECT id FROM highscore ORDER BY score)"));
		modutil._resetscores(ba);
		assertEquals("0", single("SELECT count(*) FROM highscore"));
	}

	@Test
	public void orderingScoresRankHighestFirst() throws Exception {
		modutil._addscore(ba, "a", 10, "Ordenar", "");
		modutil._addscore(ba, "b", 30, "Ordenar", "");
		// Ordenar ranks the highest first, so b's 30 takes position 0, and the bar on a short
		// table is 0.
		assertEquals(0, modutil._getposition(ba));
		assertEquals(0, modutil._getlowestscore(ba, "Ordenar"));
		for (int score = 1; score <= 9; score++) {
			modutil._addscore(ba, "c", score, "Ordenar", "");
		}
		// Eleven scores keep the ten highest, 30, 10 and 9 down to 2, dropping 1; b keeps id 1.
		assertEquals(2, modutil._getlowestscore(ba, "Ordenar"));
		assertEquals("b", single("SELECT name FROM highscore WHERE id=1"));
	}

	@Test
	public void stringsAndNumberWordsComeFromTheDatabaseWithDefaults() throws Exception {
		assertEquals("EN", modutil._getcntlanguaje(ba));
		assertEquals("What time is it?", modutil._getstring(ba, "WhatTime", "What time is it?"));
		sql("INSERT INTO Strings (Languaje,Name,Resource) VALUES(?,?,?)", "EN", "WhatTime", "Which time?");
		assertEquals("Which time?", modutil._getstring(ba, "WhatTime", "What time is it?"));
		// 0 reads as twelve, 25 as twenty-five, and 13 gives an empty string.
		assertEquals("twelve", modutil._getnomnum(ba, 0));
		assertEquals("twenty-five", modutil._getnomnum(ba, 25));
		assertEquals("", modutil._getnomnum(ba, 13));
		modutil._elengua = modutil._elespa;
		assertEquals("ES", modutil._getcntlanguaje(ba));
		// The inserted string is English only, so in Spanish the default comes back.
		assertEquals("What time is it?", modutil._getstring(ba, "WhatTime", "What time is it?"));
	}

	@Test
	public void englishTimePhrasesForEveryFiveMinutes() throws Exception {
		// Index i is minute i * 5 up to 60; from 35 the phrase names the next hour, and 60 reads
		// as three o'clock again.
		String[] phrases = {"three o'clock", "five past three", "ten past three", "a quarter past three", "twenty past three",
				"twenty-five past three", "a half past three", "twenty-five to four", "twenty to four", "a quarter to four",
				"ten to four", "five to four", "three o'clock"};
		for (int i = 0; i < phrases.length; i++) {
			assertEquals("It Is " + phrases[i], modutil._gettexthourmin(ba, 3, i * 5));
		}
		assertEquals("", modutil._gettexthourmin(ba, 3, 7));
	}

	@Test
	public void phrasesInEachLanguageReadTheShippedWords() throws Exception {
		modutil._elengua = modutil._elvalen;
		// With _elvalen, 3:20 and 0:30 both name the coming hour, quatre and una.
		assertEquals("Un quart i cinc de quatre", modutil._gettexthourmin(ba, 3, 20));
		assertEquals("Dos quarts d'una", modutil._gettexthourmin(ba, 0, 30));
		assertEquals("La una en punt", modutil._gettexthourmin(ba, 1, 0));
		modutil._elengua = modutil._eldeutsch;
		assertEquals("Es ist halb vier", modutil._gettexthourmin(ba, 3, 30));
		assertEquals("F\u00fcnf nach halb vier", modutil._gettexthourmin(ba, 3, 35));
		assertEquals("Es ist zwanzig vor vier", modutil._gettexthourmin(ba, 3, 40));
		modutil._elengua = modutil._elespa;
		assertEquals("La una en punto", modutil._gettexthourmin(ba, 1, 0));
		modutil._elengua = modutil._elfrances;
		assertEquals("Il est trois heures et demie", modutil._gettexthourmin(ba, 3, 30));
	}

	@Test
	public void databaseIsCopiedOnlyWhenAbsentAndReadIntoRows() throws Exception {
		String dir = modutil._copydbfromassets(ba, "boriolclock.db");
		assertEquals(RuntimeEnvironment.getApplication().getFilesDir().toString(), dir);
		modutil._setnewuser(ba, "ana");
		// A second copy leaves the existing file, so ana is still there.
		modutil._copydbfromassets(ba, "boriolclock.db");
		assertTrue(modutil._existeuser(ba, "ana"));
		assertTrue(new File(dir, "boriolclock.db").delete());
		modutil._copydbfromassets(ba, "boriolclock.db");
		assertTrue(new File(dir, "boriolclock.db").exists());
		assertEquals(1, modutil._getdbversion(ba, modutil._sql));
		SQL empty = new SQL();
		empty.Initialize(dir, "empty.db", true);
		assertEquals(0, modutil._getdbversion(ba, empty));
		// Each row is a String[] of its columns; a last argument of 0 puts no cap on the count,
		// giving all three numbers below 4, while 2 below cuts it to two.
		List rows = modutil._executememotable(ba, modutil._sql, "SELECT Num, Word FROM AudioNum WHERE Num<? AND Languaje=?", new String[] {"4", "EN"}, 0);
		assertEquals(3, rows.getSize());
		assertArrayEquals(new String[] {"1", "one"}, (String[]) rows.Get(0));
		assertEquals(2, modutil._executememotable(ba, modutil._sql, "SELECT Word FROM AudioNum", null, 2).getSize());
	}

	@Test
	public void listViewGetsOneItemPerRowInTheLayoutAsked() throws Exception {
		ListViewWrapper list = new ListViewWrapper();
		list.setObject(new ListView(ba.context));
		String query = "SELECT Num, Word, Languaje FROM AudioNum WHERE Num<=3 AND Languaje='EN' ORDER BY Num";
		// With the three flags on, text1 joins the first column, a dot and the second, text2 holds
		// the third and value the whole row; only the second item has a bitmap.
		modutil._executelstview(ba, null, query, null, 0, list, true, true, true, 1);
		ListViewWrapper.Item first = (ListViewWrapper.Item) list.getObject().getAdapter().getItem(0);
		ListViewWrapper.Item second = (ListViewWrapper.Item) list.getObject().getAdapter().getItem(1);
		assertEquals(3, list.getObject().getAdapter().getCount());
		assertEquals("1. one", first.text1.toString());
		assertEquals("EN", first.text2.toString());
		assertFalse(first.hasBitmap);
		assertTrue(second.hasBitmap);
		assertArrayEquals(new String[] {"2", "two", "EN"}, (String[]) second.value);
		// With the flags off, text1 is just the first column and there is no second line.
		modutil._executelstview(ba, null, query, null, 0, list, false, false, false, 0);
		first = (ListViewWrapper.Item) list.getObject().getAdapter().getItem(0);
		assertEquals(3, list.getObject().getAdapter().getCount());
		assertEquals("1", first.text1.toString());
		assertNull(first.text2);
	}

	@Test
	public void deviceTypeFollowsScaleAndSize() throws Exception {
		String[][] screens = {{"w640dp-h360dp-xhdpi", "Smartphone 5"}, {"w400dp-h300dp-hdpi", "Smartphone 3.5"}, {"w960dp-h600dp-hdpi", "Tablet 7"},
				{"w500dp-h320dp-mdpi", "Smartphone 3.5"}, {"w800dp-h480dp-mdpi", "Tablet 7"}, {"w1280dp-h800dp-mdpi", "Tablet 10"}, {"w480dp-h320dp-ldpi", "Smartphone 3"}};
		for (String[] screen : screens) {
			RuntimeEnvironment.setQualifiers(screen[0]);
			// _istablet sets _devicetype as it decides, so it is cleared for each screen.
			modutil._devicetype = "";
			assertEquals(screen[1].startsWith("Tablet"), modutil._istablet(ba));
			assertEquals(screen[1], modutil._devicetype);
		}
	}

	@Test
	public void labelTextShrinksUntilItFitsOrReachesTheMinimum() throws Exception {
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		panel.AddView(label.getObject(), 0, 0, 400, 60);
		modutil._setlabeltextsize(ba, label, "What time is it?", 40, 10);
		// Text size is in px; dividing by scaledDensity gives sp to compare with 40 and 10.
		float fitted = label.getObject().getTextSize() / ba.context.getResources().getDisplayMetrics().scaledDensity;
		assertTrue(fitted < 40 && fitted > 10);
		label.Initialize(ba, "");
		panel.AddView(label.getObject(), 0, 0, 400, 5);
		modutil._setlabeltextsize(ba, label, "What time is it?", 40, 10);
		// A 5 px tall label fits nothing, so the size stops at the 10 sp minimum.
		assertEquals(10, label.getObject().getTextSize() / ba.context.getResources().getDisplayMetrics().scaledDensity, 0.01);
	}

	@Test
	public void textAndNumberHelpers() throws Exception {
		assertEquals("ab", modutil._left(ba, "abc", 2));
		assertEquals("abc", modutil._left(ba, "abc", 9));
		assertEquals("bc", modutil._right(ba, "abc", 2));
		assertEquals("abc", modutil._right(ba, "abc", 9));
		// _mid counts from 1: start 2, length 3 give bcd.
		assertEquals("bcd", modutil._mid(ba, "abcdef", 2, 3));
		assertEquals(3, modutil._len(ba, "abc"));
		assertEquals(-1, modutil._instr(ba, "abcabc", "x", 0));
		// From index 1 the first a is skipped and the one at 3 is found.
		assertEquals(3, modutil._instr(ba, "abcabc", "a", 1));
		assertArrayEquals(new String[] {"a", "b", "c"}, modutil._split(ba, "a.b.c", "\\."));
		assertEquals("12", modutil._cstr(ba, 12));
		// -2.5 gives -3, while _clng truncates 7.9 to 7.
		assertEquals(-3, modutil._cint(ba, "-2.5"));
		assertEquals(7L, modutil._clng(ba, 7.9));
		assertTrue(modutil._isnumeric(ba, "3.5"));
		assertFalse(modutil._isnumeric(ba, "itis"));
		// Seconds as minutes and seconds: 125 is 02:05, and 6000 is 100:00, the minutes never
		// rolling into hours.
		assertEquals("02:05", modutil._converttotimeformat(ba, 125));
		assertEquals("100:00", modutil._converttotimeformat(ba, 6000));
		assertEquals(90, modutil._getanglevara(ba, 3), 0);
		assertEquals(90, modutil._getangleminuts(ba, 15), 0);
		modutil._setaudiomapsize(ba, 3);
		modutil._setaudionumbermapsize(ba, 13);
		assertEquals(3, modutil._soid.length);
		assertEquals(13, modutil._numberid.length);
		assertThrows(ClassNotFoundException.class, () -> modutil._setanimation(ba, "fade_in", "fade_out"));
	}
}
