/* Stand-in server (see StandInServer): how a stored password is compared with the one a login sends. */
package standin;

class Passwords {
    static boolean matches(String stored, String sent) {
        return stored.equals(sent);
    }
}
