package app.update;

/**
 * Holds the update info the update manager reported.
 */
public final class UpdateInfoState extends AppComponent {
   public final q8.a_2 updateInfo;

   public UpdateInfoState(q8.a_2 updateInfo) {
      this.updateInfo = updateInfo;
   }
}
