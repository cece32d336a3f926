/*
 * Tests WrkDB against a live MySQL database on localhost. Each test opens a fresh JDBC connection
 * in setUp, seeds or alters tables through update, then calls one WrkDB method. tearDown closes
 * WrkDB, deletes the seeded rows by their fixed keys and then closes the connection, so it must
 * run after the WrkDB calls.
 */
package emf.wrk;

import exception.MyDBException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Runs WrkDB against the database of sql/schema.sql; each test puts in its own rows and removes them.
 */
public class WrkDBTest {
// =========================================================================================================
// ----------------------------------------- DATA MEMBERS --------------------------------------------------
// =========================================================================================================
    private Connection con;
    /**
     * JUnit 4 builds a new instance for each test method, so no WrkDB state carries from one test
     * to the next.
     */
    private final WrkDB wrk = new WrkDB();

    @Before
    public void setUp() throws Exception {
        con = DriverManager.getConnection("jdbc:mysql://localhost:3306/appuser_webJDBC", "appuser", "<DB_PASSWORD>");
    }

    @After
    public void tearDown() throws Exception {
        wrk.close();
        // Deletes by the fixed keys T1A, T1B, 9001 and 9002, so rows a test inserted go away even
        // when it failed; deleting rows that are absent changes nothing.
        update("DELETE FROM t_classe WHERE nom IN (?, ?)", "T1A", "T1B");
        update("DELETE FROM t_match WHERE id IN (?, ?)", 9001, 9002);
        con.close();
    }

    /**
     * Binds the values to the placeholders in order, from index 1 as JDBC counts, so their number
     * must match the question marks; with no values, as for RENAME TABLE, the statement runs as
     * written.
     */
    private void update(String sql, Object... values) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

// =========================================================================================================
// ----------------------------------------------- TESTS ---------------------------------------------------
// =========================================================================================================
    @Test
    public void openTwiceThenClose() throws Exception {
        // Both calls must return true, so opening an already open WrkDB is accepted.
        assertTrue(wrk.open());
        assertTrue(wrk.open());
        assertFalse(wrk.close());
    }

    @Test
    public void getClassesGivesFirstColumnWithTrailingSpace() throws Exception {
        update("INSERT INTO t_classe (nom) VALUES (?), (?)", "T1A", "T1B");
        ArrayList<String> classes = wrk.getClasses();
        // Passing the list as the message shows its contents on failure; containsAll ignores other
        // rows already in the table.
        assertTrue(classes.toString(), classes.containsAll(Arrays.asList("T1A ", "T1B ")));
    }

    @Test
    public void getMatchsJoinsFirstThreeColumns() throws Exception {
        update("INSERT INTO t_match (id, classe1, classe2) VALUES (?, ?, ?), (?, ?, ?)",
                9001, "T1A", "T1B", 9002, null, "T1B");
        ArrayList<String> matchs = wrk.getMatchs();
        assertTrue(matchs.toString(), matchs.containsAll(Arrays.asList("9001 T1A T1B", "9002 null T1B")));
    }

    @Test
    public void getMatchsFailureNamesTheMethod() throws Exception {
        // Renaming the table makes the query in getMatchs fail; the finally block renames it back
        // even when an assertion fails, because the other tests need t_match.
        update("RENAME TABLE t_match TO t_match_away");
        try {
            wrk.getMatchs();
            fail("MyDBException expected");
        } catch (MyDBException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("emf.wrk.WrkDB.getMatchs"));
        } finally {
            update("RENAME TABLE t_match_away TO t_match");
        }
    }
}
