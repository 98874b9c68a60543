/*
 * Tests how HttpDomainManager fails over across a list of domains: getting the current candidate,
 * advancing past a failed one, recording a working one, rewinding, and copying state by clone or
 * copyValueTo. They also check that out-of-order or null arguments leave the cursor unchanged.
 */
package com.letv.mobile.http.utils;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class HttpDomainManagerTest {
    /**
     * JUnit makes a new instance per test, so each test starts fresh.
     */
    private final HttpDomainManager mManager = new HttpDomainManager(new String[] {"a", "b"});

    @Test
    public void failsOver() {
        final PrintStream out = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures the log line printed on advancing; finally restores output even if an assertion
        // fails.
        System.setOut(new PrintStream(log));
        try {
            assertEquals("a", mManager.getNextDomain());
            mManager.pointNextDomain("a");
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("pos = 1 domain = b"));
        assertEquals("b", mManager.getNextDomain());
        mManager.pointNextDomain("b");
        // Past the last domain the manager returns null until it is rewound.
        assertNull(mManager.getNextDomain());
        mManager.initCurrentIpPos();
        assertEquals("a", mManager.getNextDomain());
    }

    @Test
    public void remembersWorkingDomain() {
        mManager.getNextDomain();
        mManager.setAvailableDomain("b");
        assertEquals("b", mManager.getNextDomain());
        assertEquals("b", mManager.getFirstAvailableDomain());
    }

    @Test
    public void copies() {
        mManager.getNextDomain();
        mManager.setAvailableDomain("b");
        mManager.pointNextDomain("b");
        final HttpDomainManager other = new HttpDomainManager(new String[] {"x"});
        // After this, other must behave exactly like the clone in the loop.
        mManager.copyValueTo(other);
        for (final HttpDomainManager copy : new HttpDomainManager[] {mManager.clone(), other}) {
            assertEquals("a", copy.getNextDomain());
            copy.setAvailableDomain("b");
            // Marking another domain as working does not move the cursor.
            assertEquals("a", copy.getNextDomain());
            copy.setAvailableDomain("a");
            assertEquals("a", copy.getFirstAvailableDomain());
        }
        // Changes to the copies leave the original untouched.
        assertEquals("b", mManager.getFirstAvailableDomain());
    }

    @Test
    public void ignoresHarmlessMistakes() {
        mManager.setAvailableDomain("b");
        assertEquals("a", mManager.getNextDomain());
        mManager.pointNextDomain("b");
        assertEquals("a", mManager.getNextDomain());
        assertNull(new HttpDomainManager(null).getNextDomain());
        // Copying into null is ignored.
        mManager.copyValueTo(null);
        assertEquals("a", mManager.getNextDomain());
    }
}
