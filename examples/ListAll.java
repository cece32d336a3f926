/*
 * Prints the lists of classes and matches that WrkDB returns.
 */
import emf.wrk.WrkDB;

public class ListAll {
    public static void main(String[] args) throws Exception {
        WrkDB wrk = new WrkDB();
        System.out.println(wrk.getClasses());
        System.out.println(wrk.getMatchs());
    }
}
