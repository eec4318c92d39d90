/*
 * Builds one schema type system when the class is first initialized, by loading
 * SchemaTypeSystemImpl reflectively through this holder's class loader and calling its
 * single-Class constructor with the holder class. holderClass and classClass cache the Class
 * lookups made by classForName.
 */
package schemaorg_apache_xmlbeans.system.s5292C3DD04262C86288BB2E48EF4443A;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
        /**
         * Runs during static initialization, so an exception thrown here reaches the first user of
         * the class as ExceptionInInitializerError.
         */
        public static final SchemaTypeSystem typeSystem = loadTypeSystem();
        
        private TypeSystemHolder() { }
        /**
         * Null until the first ternary that needs them fills them in; later uses reuse the cached
         * value.
         */
        static Class holderClass, classClass;
        private static final SchemaTypeSystem loadTypeSystem()
        {
        
                try
                {
                /* Load the implementation through this holder's class loader */
                Class implClass =
                Class.forName(
                "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                true,
                (holderClass==null?
                (holderClass = classForName("schemaorg_apache_xmlbeans.system.s5292C3DD04262C86288BB2E48EF4443A.TypeSystemHolder")):
                holderClass).getClassLoader());


                // The chosen constructor takes a java.lang.Class and receives TypeSystemHolder
                // itself.
                return
                (SchemaTypeSystem)
                implClass.
                getConstructor(
                new Class[] {
                (classClass==null?
                (classClass=classForName("java.lang.Class")):
                classClass)
                }).
                newInstance(new Object[] {
                (holderClass ==null?
                (holderClass = classForName("schemaorg_apache_xmlbeans.system.s5292C3DD04262C86288BB2E48EF4443A.TypeSystemHolder")):
                holderClass)});
                }
                catch (ClassNotFoundException e)
                {
                throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
                }
                catch (Exception e)
                {
                // Covers reflection failures such as a missing constructor. It does not cover
                // Errors, so a NoClassDefFoundError from classForName propagates unwrapped.
                throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
                }
                
        }
        static Class classForName(String className)
        {try{
                try
                {
                return Class.forName(className);
                }
                catch (ClassNotFoundException e)
                {
                // initCause returns Throwable, which is why the outer catch hands it to rethrow.
                throw new NoClassDefFoundError().initCause(e);
                }
                }catch(Throwable e){throw rethrow(e);}
                
        }
        /* Rethrows any throwable without declaring it */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
                // The cast to T is erased, so the original throwable escapes unchanged without a
                // throws clause.
                throw (T) thrown;
        }
}
