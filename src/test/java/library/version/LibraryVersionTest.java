/*
 * Tests the library version registry. LibraryVersion is checked as a value type, and two component
 * builders supply fixed or Context-derived versions. LibraryRegistrar gathers every version from a
 * RestrictedComponentContainer into a RegisteredComponents result. Its service loader and
 * log-level names are covered too.
 */
package library.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import components.Component;
import components.RestrictedComponentContainer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LibraryVersion values, the component builders, LibraryRegistrar and its helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {
    @Test
    public void versionValueRules() {
        LibraryVersion v = new LibraryVersion("fire-core", "20.1.0");
        // Equality and hashCode depend on both name and version; a different version makes a
        // different value.
        assertEquals(v, new LibraryVersion("fire-core", "20.1.0"));
        assertEquals(v.hashCode(), new LibraryVersion("fire-core", "20.1.0").hashCode());
        assertNotEquals(v, new LibraryVersion("fire-core", "20.1.1"));
        // toString has a fixed format, which the test pins exactly.
        assertEquals("LibraryVersion{libraryName=fire-core, version=20.1.0}", v.toString());
    }

    @Test
    public void registrarGathersVersionsOfBothBuilders() {
        Context context = RuntimeEnvironment.getApplication();
        Component<?> fixed = LibraryVersionComponents.libraryVersionComponent("fire-android", "35");
        // This version is computed from the container's Context when gathered, so it needs the
        // Context entry below.
        Component<?> fromContext = LibraryVersionComponents.contextVersionComponent("fire-app", Context::getPackageName);
        // Supplies the application Context for Context.class and registers both components.
        RestrictedComponentContainer container = new RestrictedComponentContainer(
                Collections.singletonMap(Context.class, context), Arrays.asList(fixed, fromContext));

        RegisteredComponents registered = (RegisteredComponents) LibraryRegistrar.instance.create(container);
        assertEquals(new HashSet<>(Arrays.asList(new LibraryVersion("fire-android", "35"),
                new LibraryVersion("fire-app", context.getPackageName()))), registered.versions);
        // Two create calls over the same container share one registrar instance.
        assertSame(registered.registrar, ((RegisteredComponents) LibraryRegistrar.instance.create(container)).registrar);
    }

    @Test
    public void servicesAndLogLevels() {
        Iterator handlers = LibraryRegistrar.loadServices();
        // The service loader must yield exactly one handler, an AndroidExceptionPreHandler.
        assertTrue(handlers.next() instanceof AndroidExceptionPreHandler && !handlers.hasNext());
        assertEquals("NONE WARN VERBOSE", LibraryRegistrar.logLevelName(1) + " "
                + LibraryRegistrar.logLevelName(4) + " " + LibraryRegistrar.logLevelName(7));
        // A level above 7 has no name: logLevelName(8) throws NullPointerException, which the test
        // expects.
        try {
            LibraryRegistrar.logLevelName(8);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
