/*
 * Stores and reads per-UUID ban records in the `bans` table through the shared connection held by
 * Core.mysql. Each setter first calls isInDatabase to choose between an UPDATE of the existing row
 * and an INSERT of a new one, so a UUID keeps a single row as long as writes go through these
 * methods. Each getter selects one column by UUID and falls back to 0 or an empty string when
 * hasConnection reports false or no row matches. All methods are static and hold no state of their
 * own.
 */
package de.rennelio.essentials.mysql;

import static de.rennelio.essentials.Core.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BanData {

    /**
     * Writes all three ban fields for the UUID. For example, a first call with banned 1 and reason
     * "spam" inserts a row, and a later call with banned 0 overwrites banned, reason and byWho in
     * that same row. Nothing is written when hasConnection reports false.
     */
    public static void setBanned( String uuid, int banned, String reason, String byWho ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = null;
            if ( isInDatabase( uuid ) ) {
                st = mysql.getConnection( ).prepareStatement( "UPDATE `bans` SET `banned` = ?,`reason` = ?, `byWho` = ? WHERE `uuid` = ?" );
                st.setInt( 1, banned );
                st.setString( 2, reason );
                st.setString( 3, byWho );
                st.setString( 4, uuid );
            } else {
                st = mysql.getConnection( ).prepareStatement( "INSERT INTO `bans`(`uuid`,`banned`,`reason`,`byWho`) VALUES (?,?,?,?)" );
                st.setString( 1, uuid );
                st.setInt( 2, banned );
                st.setString( 3, reason );
                st.setString( 4, byWho );
            }
            st.execute( );
            st.close( );
        }
    }

    /**
     * Does the same upsert as the four-argument overload, but sets the reason column to an empty
     * string, which replaces any reason stored earlier.
     */
    public static void setBanned( String uuid, int banned, String byWho ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = null;
            if ( isInDatabase( uuid ) ) {
                st = mysql.getConnection( ).prepareStatement( "UPDATE `bans` SET `banned` = ?,`reason` = ?, `byWho` = ? WHERE `uuid` = ?" );
                st.setInt( 1, banned );
                st.setString( 2, "" );
                st.setString( 3, byWho );
                st.setString( 4, uuid );
            } else {
                st = mysql.getConnection( ).prepareStatement( "INSERT INTO `bans`(`uuid`,`banned`,`reason`,`byWho`) VALUES (?,?,?,?)" );
                st.setString( 1, uuid );
                st.setInt( 2, banned );
                st.setString( 3, "" );
                st.setString( 4, byWho );
            }
            st.execute( );
            st.close( );
        }
    }

    /**
     * Returns the stored banned value, or 0 when there is no connection or no row, so a missing
     * record reads the same as a stored 0. JDBC getInt also gives 0 for a SQL NULL.
     */
    public static int getBanned( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `banned` FROM `bans` WHERE `uuid` = ?" );
            st.setString( 1, uuid );
            ResultSet rs = st.executeQuery( );
            if ( rs.next( ) ) {
                System.out.println( "next" );
                int banned = rs.getInt( "banned" );
                st.close( );
                return banned;
            }
            st.close( );
            return 0;
        }
        return 0;
    }

    /**
     * Returns the stored reason, or an empty string when there is no connection or no matching
     * row. A SQL NULL in the column comes back as null.
     */
    public static String getReason( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `reason` FROM `bans` WHERE `uuid` = ?" );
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
     * Reads the byWho column in the same way as getReason, returning an empty string when there is
     * no connection or no row.
     */
    public static String getWho( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `byWho` FROM `bans` WHERE `uuid` = ?" );
            st.setString( 1, uuid );
            ResultSet rs = st.executeQuery( );
            if ( rs.next( ) ) {
                System.out.println( "next" );
                String reason = rs.getString( "byWho" );
                st.close( );
                return reason;
            }
            st.close( );
            return "";
        }
        return "";
    }

    /**
     * Both setBanned overloads use this check to choose UPDATE or INSERT. Only whether a first row
     * exists matters, not how many rows match.
     */
    public static boolean isInDatabase( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `uuid` FROM `bans` WHERE `uuid` = ?" );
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
