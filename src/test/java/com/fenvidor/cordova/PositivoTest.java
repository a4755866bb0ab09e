package com.fenvidor.cordova;

import static org.junit.Assert.assertEquals;

import java.net.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PositivoTest {
	static final String LOGO = "{marginright=5, align=0, marginleft=5}";

	@BeforeClass
	public static void answerLogosHost() {
		// A JVM accepts this factory only once, hence the static @BeforeClass; other protocols get
		// null and keep their default handler.
		URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new URLStreamHandler() {
			protected URLConnection openConnection(URL url) throws java.io.IOException {
				return getClass().getResource(url.getPath()).openConnection();
			}
		} : null);
	}

	static String print(String text) {
		ShadowLog.clear();
		new Positivo(RuntimeEnvironment.getApplication()).printText(text);
		// Drops the first entry and strips the key prefix, so "Total" yields the text followed by
		// its map.
		return ShadowLog.getLogsForTag(Positivo.TAG).stream().skip(1).map(log -> log.msg.replace("key_attributes_", "")).reduce("", String::concat);
	}

	@Test
	public void connects() {
		assertEquals(1, new Positivo(RuntimeEnvironment.getApplication()).Conectado);
	}

	@Test
	public void printsText() {
		assertEquals("Total{marginright=0, align=1, linespace=0, textsize=28, marginleft=0}", print("Total"));
	}

	@Test
	public void printsRaffleLogoInsteadOfText() {
		assertEquals("1x1" + LOGO, print("PRINTRIFABROS"));
		assertEquals("2x2" + LOGO, print("PRINTRIFAFAN"));
		assertEquals("3x3" + LOGO, print("PRINTRIFAPOP"));
		assertEquals("2x2" + LOGO, print("PRINTRIFABROS PRINTRIFAFAN"));
		// This bare marker logs nothing after the first entry, so the result is the empty
		// identity.
		assertEquals("", print("PRINTRIFA"));
	}
}
