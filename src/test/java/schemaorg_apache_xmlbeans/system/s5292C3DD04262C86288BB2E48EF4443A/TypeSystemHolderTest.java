/*
 * Checks that the holder class exposes the compiled schema, and how its static initialization
 * fails. The first test parses two sample orders and checks that only the one with an item
 * validates. The other two tests define the holder again in fresh class loaders, so its
 * initializer runs anew with either the XmlBeans library or the schema resources out of reach.
 */
package schemaorg_apache_xmlbeans.system.s5292C3DD04262C86288BB2E48EF4443A;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import javax.xml.namespace.QName;
import org.junit.Test;

public class TypeSystemHolderTest
{
        static final String HOLDER = TypeSystemHolder.class.getName();
        /**
         * The directory or jar the holder was loaded from, so new loaders can define the same
         * class from it.
         */
        static final URL CLASSES = TypeSystemHolder.class.getProtectionDomain().getCodeSource().getLocation();

        @Test
        public void holdsTheCompiledSchema() throws Exception
        {
                var typeSystem = TypeSystemHolder.typeSystem;
                assertEquals(TypeSystemHolder.class.getPackage().getName(), typeSystem.getName());
                assertNotNull(typeSystem.findElement(new QName("order")));
                assertTrue(typeSystem.parse("<order><item>pen</item><quantity>2</quantity></order>", null, null).validate());
                assertFalse(typeSystem.parse("<order><quantity>2</quantity></order>", null, null).validate());
        }

        @Test
        public void withoutXmlBeansTheClassFailsToLoad()
        {
                // The platform loader cannot see the application class path, so XmlBeans classes
                // are unreachable while the holder itself still loads from its own location.
                ClassLoader loader = new URLClassLoader(new URL[] {CLASSES}, ClassLoader.getPlatformClassLoader());
                Throwable cause = assertThrows(ExceptionInInitializerError.class, () -> Class.forName(HOLDER, true, loader)).getCause();
                assertEquals("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", cause.getMessage());
                // After a failed static initializer the JVM marks the class unusable, so a second
                // load attempt gives NoClassDefFoundError instead.
                assertThrows(NoClassDefFoundError.class, () -> Class.forName(HOLDER, true, loader));
        }

        @Test
        public void withoutTheCompiledSchemaTheClassFailsToLoad()
        {
                ClassLoader loader = new URLClassLoader(new URL[] {CLASSES}, getClass().getClassLoader())
                {
                        // defines the holder itself, and finds no compiled schema
                        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
                        {
                                // Defining the holder here, not in the parent that already
                                // initialized it, makes its static initializer run again;
                                // everything else comes from the parent.
                                return name.equals(HOLDER) ? findClass(name) : super.loadClass(name, resolve);
                        }

                        public URL getResource(String name)
                        {
                                return null;
                        }
                };
                Throwable cause = assertThrows(ExceptionInInitializerError.class, () -> Class.forName(HOLDER, true, loader)).getCause();
                // The actual message is passed as the assertion text so a mismatch shows it.
                assertTrue(cause.getMessage(), cause.getMessage().endsWith("is the version of xbean.jar correct?"));
        }
}
