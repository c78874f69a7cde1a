/*
 * Runs an XSLT 2.0 transformation with Saxon from the command line, taking the stylesheet, input
 * and output file names from one to three arguments given without extensions. The stylesheet is
 * compiled, loaded into a transformer bound to the input file, and the result is written as
 * indented XML to the output file.
 */
package xslttransformer;

import java.io.File;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.XsltCompiler;
import net.sf.saxon.s9api.XsltExecutable;
import net.sf.saxon.s9api.XsltTransformer;

public class XSLTTransformer {

    public static void main(String[] args) throws SaxonApiException {
        String sourceText;
        String templateText;
        String outText;

        // For example, "report" gives report.xsl, report.xml and report.out.xml, and "style data"
        // gives style.xsl, data.xml and data.out.xml. Any other argument count prints usage and
        // returns without transforming.
        switch (args.length) {
            case 1:
                sourceText = args[0] + ".xml";
                templateText = args[0] + ".xsl";
                outText = args[0] + ".out.xml";
                break;
            case 2:
                sourceText = args[1] + ".xml";
                templateText = args[0] + ".xsl";
                outText = args[1] + ".out.xml";
                break;
            case 3:
                sourceText = args[1] + ".xml";
                templateText = args[0] + ".xsl";
                outText = args[2] + ".xml";
                break;
            default:
                System.out.println("Pouzitie (bez pripon): xslt <stylesheet> <source> <destination>");
                System.out.println("alebo: xslt <stylesheet> <source>");
                System.out.println("alebo: xslt <sourcesName>");
                return;
        }

        //Initialize resources
        Source source = new StreamSource(new File(sourceText));
        Source xsltTemplate = new StreamSource(new File(templateText));

        //Compile the stylesheet
        Processor processor = new Processor(false);
        XsltCompiler compiler = processor.newXsltCompiler();
        compiler.setXsltLanguageVersion("2.0");
        // Stylesheet compile errors are thrown here as SaxonApiException and leave main.
        XsltExecutable executable = compiler.compile(xsltTemplate);

        //Load the transformer, link the resources
        XsltTransformer transformer = executable.load();
        transformer.setSource(source);

        //Config output
        Serializer out = processor.newSerializer(new File(outText));
        out.setOutputProperty(Serializer.Property.METHOD, "xml");
        out.setOutputProperty(Serializer.Property.INDENT, "yes");
        // The destination has to be set before transform() runs.
        transformer.setDestination(out);
        transformer.transform(); //Process transformation

        // This is reached only if transform() returned without throwing.
        System.out.println("Well done, my young padawan...");
    }
}
