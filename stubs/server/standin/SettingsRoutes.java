/* Stand-in server (see StandInServer): settings and profile paths (jobs J1-J6). */
package standin;

class SettingsRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
