/*
 * Robolectric tests that load the built app and check that its manifest label, icon, banner and
 * network security config point at the expected resources, that each generated resource id
 * resolves back to its own name, and that several resources actually open. All tests read through
 * the shared application context, its ApplicationInfo and its Resources.
 */
package com.dorrira.app.realflowersfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    private final Context app = RuntimeEnvironment.getApplication();
    private final ApplicationInfo info = app.getApplicationInfo();
    private final Resources res = app.getResources();

    @Test
    public void startsWithItsNameAndIcon()
    {
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("Program", app.getString(info.labelRes));
        assertEquals(R.mipmap.ic_launcher, info.icon);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception
    {
        // Each nested class of R is a resource type; each static int field should resolve to
        // "package:type/name", e.g. R.drawable.banner to the package name plus ":drawable/banner".
        for (Class<?> type : R.class.getDeclaredClasses())
            for (Field id : type.getFields())
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + id.getName(), res.getResourceName(id.getInt(null)));
    }

    @Test
    public void resourcesLoad() throws Exception
    {
        assertNotNull(res.getDrawable(R.drawable.banner, null));
        // read() returns -1 only at end of stream, so this requires the raw file to hold at least
        // one byte.
        assertNotEquals(-1, res.openRawResource(R.raw.corona_map_view2).read());
        assertEquals("paths", root(R.xml.file_paths));
        assertEquals("network-security-config", root(R.xml.network_security_config));
    }

    @Test
    public void manifestHandsOnBannerAndSecurityConfig()
    {
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    private String root(int id) throws Exception
    {
        XmlResourceParser parser = res.getXml(id);
        while (parser.next() != XmlResourceParser.START_TAG);
        return parser.getName();
    }
}
