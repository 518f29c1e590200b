package app.actions;

/**
 * Event that carries navigation directions.
 */
public final class NavigateEvent extends AppComponent {
    public final s3.z_2 directions;

    public NavigateEvent(s3.z_2 directions) {
        this.directions = directions;
    }
}
