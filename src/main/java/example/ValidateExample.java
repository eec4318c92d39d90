/*
 * Prints the name and global element names of the schema type system held by the holder class,
 * then parses and validates each file path given on the command line against it. Validation errors
 * are gathered into a list through the error listener option and printed after the verdict. An
 * unreadable or malformed file throws out of main and stops the remaining files.
 */
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import schemaorg_apache_xmlbeans.system.s5292C3DD04262C86288BB2E48EF4443A.TypeSystemHolder;

/** Prints the compiled type system, then validates each XML file named on the command line. */
public class ValidateExample
{
        public static void main(String[] args) throws Exception
        {
                var typeSystem = TypeSystemHolder.typeSystem;
                System.out.println("Type system " + typeSystem.getName());
                for (var element : typeSystem.globalElements())
                        System.out.println("  element " + element.getName());
                for (String arg : args)
                {
                        // No expected document type and no parse options are given.
                        var document = typeSystem.parse(new File(arg), null, null);
                        List<XmlError> errors = new ArrayList<>();
                        // The listener only collects the errors; the boolean result alone decides
                        // the verdict.
                        boolean valid = document.validate(new XmlOptions().setErrorListener(errors));
                        System.out.println(arg + (valid ? ": valid" : ": invalid"));
                        errors.forEach(error -> System.out.println("  " + error));
                }
        }
}
