/*
 * Drives the command-line transformer end to end through main, capturing its console output and
 * checking the files it writes in a fresh temporary folder. Each test writes its inputs, passes
 * path bases without extensions, then reads outputs back by name.
 */
package xslttransformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XSLTTransformerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String... args) throws Exception {
        // Restoring the saved stream in finally keeps later tests printing to the console even if
        // main throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            XSLTTransformer.main(args);
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes());
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()));
    }

    @Test
    public void transformsInAllThreeArgumentForms() throws Exception {
        // Bases carry no extension; the names read below show main adding .xml, .xsl and .out.xml
        // itself.
        String dir = folder.getRoot() + "/";
        write("books.xml", "<book>dune</book>");
        write("other.xml", "<book>emma</book>");
        write("books.xsl", "<titles xsl:version=\"2.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<title><xsl:value-of select=\"upper-case(book)\"/></title></titles>");

        assertTrue(run(dir + "books").contains("Well done, my young padawan..."));
        // With two bases, other.xml styled by books.xsl lands in other.out.xml.
        run(dir + "books", dir + "other");
        // A third base names the output directly, giving dest.xml.
        run(dir + "books", dir + "other", dir + "dest");

        assertTrue(read("books.out.xml").contains("<titles>\n   <title>DUNE</title>"));
        assertTrue(read("other.out.xml").contains("<title>EMMA</title>"));
        assertTrue(read("dest.xml").contains("<title>EMMA</title>"));
    }

    @Test
    public void wrongArgumentCountPrintsUsageAndWritesNothing() throws Exception {
        String name = folder.getRoot() + "/books";

        assertTrue(run(name, name, name, name).startsWith("Pouzitie"));
        // No inputs were written here, so any file present would have come from main.
        assertEquals(0, folder.getRoot().list().length);
    }
}
