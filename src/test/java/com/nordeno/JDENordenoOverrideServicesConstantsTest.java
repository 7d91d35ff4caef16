/*
 * Checks that getSvcPropertyValue prefers a key from a property file in the working directory over
 * the value from the JD Edwards EnterpriseOne lookup, which the stub reads from system properties.
 * Each test first gets user.dir pointed at a temporary folder and DEMO set to "jde"; afterwards
 * the original user.dir and System.out are restored.
 */
package com.nordeno;

import static com.nordeno.JDENordenoOverrideServicesConstants.getSvcPropertyValue;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import oracle.e1.bssvfoundation.exception.ServicePropertyException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JDENordenoOverrideServicesConstantsTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Saved before any test changes them, so tearDown can undo these global settings.
     */
    private final String userDir = System.getProperty("user.dir");
    private final PrintStream out = System.out;

    @Before
    public void setUp() {
        // The property file written by write is found only because the working directory now
        // points here.
        System.setProperty("user.dir", dir.getRoot().getPath());
        System.setProperty("DEMO", "jde");
    }

    @After
    public void tearDown() {
        System.setProperty("user.dir", userDir);
        System.clearProperty("DEMO");
        System.setOut(out);
    }

    /**
     * Replaces the whole property file on each call.
     */
    private void write(String text) throws Exception {
        Files.write(new File(dir.getRoot(), JDENordenoOverrideServicesConstants.PROPERTY_FILE).toPath(), text.getBytes());
    }

    @Test
    public void mainPrintsDemoFromFile() throws Exception {
        write("DEMO=file");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        JDENordenoOverrideServicesConstants.main(new String[0]);
        assertEquals("file", buffer.toString());
    }

    @Test
    public void fileKeyOverridesJde() throws Exception {
        // Before any file exists, "jde" comes from the system property.
        assertEquals("jde", getSvcPropertyValue(null, "DEMO"));
        write("OTHER=file");
        assertEquals("jde", getSvcPropertyValue(null, "DEMO"));
        write("DEMO=file");
        assertEquals("file", getSvcPropertyValue(null, "DEMO"));
        write("DEMO=");
        // A key present in the file wins even when its value is empty.
        assertEquals("", getSvcPropertyValue(null, "DEMO"));
    }

    @Test
    public void defaultForNullOrBlank() throws Exception {
        assertEquals("d", getSvcPropertyValue(null, "NONE", "d"));
        System.setProperty("DEMO", " ");
        // A blank " " falls back to the default, but "a " from the file comes back unstripped.
        assertEquals("d", getSvcPropertyValue(null, "DEMO", "d"));
        write("DEMO=a ");
        assertEquals("a ", getSvcPropertyValue(null, "DEMO", "d"));
    }

    @Test(expected = ServicePropertyException.class)
    public void unreadableFileThrows() throws Exception {
        // A folder with the file's name cannot be read as a file, so the lookup should throw.
        dir.newFolder(JDENordenoOverrideServicesConstants.PROPERTY_FILE);
        getSvcPropertyValue(null, "DEMO");
    }
}
