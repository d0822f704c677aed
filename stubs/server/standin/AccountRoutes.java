/* Stand-in server (see StandInServer): account, withdrawal and settlement-card paths (jobs G1-G4). */
package standin;

class AccountRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
