/*
 * Reads rows from two MySQL tables and returns them as lists of strings, opening a JDBC connection
 * for each read and closing it afterwards. The connected flag and the Connection field are shared
 * state: open() creates a connection only while the flag is false, and close() clears it.
 * getClasses and getMatchs each call open, run a SELECT, format each row, then close. On failure
 * they close first and rethrow as MyDBException, so callers need not call open themselves.
 */
package emf.wrk;

import exception.MyDBException;

import helper.SystemLib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class WrkDB {
// =========================================================================================================
// ----------------------------------------- DATA MEMBERS --------------------------------------------------
// =========================================================================================================
// Connected : connexion etablie -----------------------------------------------------------------------------------------
private boolean connected;
// transfer the statements to the database -------------------------------------------------------------------
    private Connection con = null;

// =========================================================================================================
// ----------------------------------------- CLASS CONSTRUCTOR ---------------------------------------------
// =========================================================================================================
    public WrkDB() {
        // No connection is made here; the first open() call creates it.
        this.connected = false;
    }

// =========================================================================================================
// ---------------------------------------------- METHODS --------------------------------------------------
// =========================================================================================================
    public boolean open() throws MyDBException {
        // This guard makes repeated open() calls reuse the current connection instead of replacing
        // it.
        if (!this.connected) {

            String piloteJDBCPathDB = "jdbc:mysql://localhost:3306/appuser_webJDBC?zeroDateTimeBehavior=convertToNull";
            try {

                // Loads the MySQL driver class so that DriverManager can resolve the jdbc:mysql
                // URL.
                Class.forName("com.mysql.jdbc.Driver");
                this.con = DriverManager.getConnection(piloteJDBCPathDB, "appuser", "<DB_PASSWORD>");

                this.connected = true;

            } catch (Exception e) {

                // Any failure, such as a missing driver or a refused connection, becomes a
                // MyDBException tagged with the calling method's name, and the flag stays false.
                throw new MyDBException(SystemLib.getFullMethodName(), "");
            }
        }
        return this.connected;
    }

    public boolean close() throws MyDBException {
        try {

            // If open() never succeeded, con is null and the flag is returned unchanged.
            if (this.con != null) {
                if (!this.con.isClosed()) {
                    this.con.close();
                }
                // The flag is reset even when the connection was already closed, so the next
                // open() reconnects.
                this.connected = false;
            }
        } catch (Exception e) {
            throw new MyDBException(SystemLib.getFullMethodName(), "");
        }
        return this.connected;
    }

//*********************************************************************************************************
// Projet, recupere le nom des classes stockees dans la table t_classe
//**********************************************************************************************************
public ArrayList<String> getClasses() throws MyDBException {
	ArrayList<String> classes = null;
	boolean ok = this.open();
	if (ok) {
		System.out.println("Open ok");
		PreparedStatement ps = null;
		String classe="";
		classes = new ArrayList<>();
		try {
			// Because of SELECT *, the result depends on the table's column order; only column 1
			// is read.
			ps = this.con.prepareStatement("SELECT * FROM t_classe");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Each value gets a trailing space, so a value of 3A is stored as "3A ".
				classe = rs.getString(1) + " ";
				classes.add(classe);
			}
			rs.close();
			ps.close();
			ok = true;
			System.out.println("OK");
		} catch (Exception ex) {
			// Closes before rethrowing so that a failed query does not leave the connection open.
			this.close();
			throw new MyDBException(SystemLib.getFullMethodName(), "");
		}

		if (ok) {
			// close() returns false once the connection is closed, so ok ends false, but the list
			// is still returned.
			ok = this.close();
		}
	}
	return classes;
}
//*********************************************************************************************************
// Projet, recupere les matchs stockes dans la table t_match (trois premieres colonnes)
//**********************************************************************************************************
public ArrayList<String> getMatchs() throws MyDBException {
	ArrayList<String> matchs = null;
	boolean ok = this.open();
	if (ok) {
		System.out.println("Open ok");
		PreparedStatement ps = null;
		String match="";
		matchs = new ArrayList<>();
		try {
			ps = this.con.prepareStatement("SELECT * FROM t_match");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Joins the first three columns with single spaces, so 1, 3A and 3B give "1 3A
				// 3B". A SQL NULL shows up as the text null.
				match = rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3);
				matchs.add(match);
			}
			rs.close();
			ps.close();
			ok = true;
			System.out.println("OK");
		} catch (Exception ex) {
			// Releases the connection before the exception leaves, just as getClasses does.
			this.close();
			throw new MyDBException(SystemLib.getFullMethodName(), "");
		}

		if (ok) {
			ok = this.close();
		}
	}
	return matchs;
}

}
