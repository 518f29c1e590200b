package app.layout;

import androidx.compose.ui.platform.h1_2;

public final class InspectableWrapper extends h1_2 implements OperationFactory {
    public final kh.f_2 content;

    /**
     * Only inspectorInfo is passed to xf.b_2.z; content is stored exactly as given.
     */
    public InspectableWrapper(kh.c_2 inspectorInfo, kh.f_2 content) {
        xf.b_2.z(inspectorInfo, "inspectorInfo");
        super(inspectorInfo);
        this.content = content;
    }
}
