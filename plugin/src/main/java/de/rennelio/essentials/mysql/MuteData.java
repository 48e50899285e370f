/*
 * Reads and writes per-UUID mute state and reason in the `mutes` table through the shared
 * Core.mysql connection, using the same pattern as the ban and coin tables. setMuted calls
 * isInDatabase to choose between updating the existing row and inserting a new one, and each
 * getter selects a single column. When no connection is reported, setMuted does nothing and the
 * getters return 0 or an empty string.
 */
package de.rennelio.essentials.mysql;

import static de.rennelio.essentials.Core.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MuteData {

    /**
     * Both branches write muted and reason together, so setting a new muted value also replaces
     * the stored reason.
     */
    public static void setMuted( String uuid, int muted, String reason ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = null;
            if ( isInDatabase( uuid ) ) {
                st = mysql.getConnection( ).prepareStatement( "UPDATE `mutes` SET `muted` = ?,`reason` = ? WHERE `uuid` = ?" );
                st.setInt( 1, muted );
                st.setString( 2, reason );
                st.setString( 3, uuid );
            } else {
                st = mysql.getConnection( ).prepareStatement( "INSERT INTO `mutes`(`uuid`,`muted`,`reason`) VALUES (?,?,?)" );
                st.setString( 1, uuid );
                st.setInt( 2, muted );
                st.setString( 3, reason );
            }
            st.execute( );
            st.close( );
        }
    }

    /**
     * Returns 0 for a missing row or missing connection as well as for a stored 0, so this method
     * cannot tell those cases apart.
     */
    public static int getMuted( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `muted` FROM `mutes` WHERE `uuid` = ?" );
            st.setString( 1, uuid );
            ResultSet rs = st.executeQuery( );
            if ( rs.next( ) ) {
                System.out.println( "next" );
                int muted = rs.getInt( "muted" );
                st.close( );
                return muted;
            }
            st.close( );
            return 0;
        }
        return 0;
    }

    /**
     * Returns the stored mute reason, or an empty string when there is no connection or no row. A
     * SQL NULL in the column comes back as null.
     */
    public static String getReason( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `reason` FROM `mutes` WHERE `uuid` = ?" );
            st.setString( 1, uuid );
            ResultSet rs = st.executeQuery( );
            if ( rs.next( ) ) {
                System.out.println( "next" );
                String reason = rs.getString( "reason" );
                st.close( );
                return reason;
            }
            st.close( );
            return "";
        }
        return "";
    }

    /**
     * Only the presence of a first matching row counts. setMuted calls this before writing.
     */
    public static boolean isInDatabase( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `uuid` FROM `mutes` WHERE `uuid` = ?" );
            st.setString( 1, uuid );
            ResultSet rs = st.executeQuery( );
            if ( rs.next( ) ) {
                st.close( );
                return true;
            }
            st.close( );
            return false;
        }
        return false;
    }

}
