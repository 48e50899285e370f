/*
 * Keeps a per-UUID coin balance in the `coins` table through the shared Core.mysql connection.
 * setCoins checks isInDatabase and then updates the existing row or inserts a new one, while
 * getCoins reads the balance back. Without a connection, writes are skipped and reads return 0.
 */
package de.rennelio.essentials.mysql;

import static de.rennelio.essentials.Core.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CoinData {

    /**
     * Replaces the balance rather than adding to it. With 50 stored, setCoins(uuid, 20) leaves 20,
     * so adding coins takes a getCoins read first.
     */
    public static void setCoins( String uuid, int coins ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = null;
            if ( isInDatabase( uuid ) ) {
                st = mysql.getConnection( ).prepareStatement( "UPDATE `coins` SET `coins` = ? WHERE `uuid` = ?" );
                st.setInt( 1, coins );
                st.setString( 2, uuid );
            } else {
                st = mysql.getConnection( ).prepareStatement( "INSERT INTO `coins`(`uuid`,`coins`) VALUES (?,?)" );
                st.setString( 1, uuid );
                st.setInt( 2, coins );
            }
            st.execute( );
            st.close( );
        }
    }

    public static int getCoins( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `coins` FROM `coins` WHERE `uuid` = ?" );
            st.setString( 1, uuid );
            ResultSet rs = st.executeQuery( );
            if ( rs.next( ) ) {
                System.out.println( "next" );
                int coins = rs.getInt( "coins" );
                st.close( );
                return coins;
            }
            st.close( );
            return 0;
        }
        return 0;
    }

    /**
     * Returns true when at least one `coins` row has this UUID, and false when there is no
     * connection.
     */
    public static boolean isInDatabase( String uuid ) throws SQLException {
        if ( mysql.hasConnection( ) ) {
            PreparedStatement st = mysql.getConnection( ).prepareStatement( "SELECT `uuid` FROM `coins` WHERE `uuid` = ?" );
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
