// Stand-in for CameraX's androidx.camera.core.VideoCapture (not served by the registries reached here); the app only declares a field of this type.
package androidx.camera.core;

public class VideoCapture {
}
