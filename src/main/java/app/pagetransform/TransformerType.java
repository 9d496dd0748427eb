/*
 * Names the page effects that BasePageTransformer.create can build.
 */
package app.pagetransform;

public enum TransformerType {

    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    Scale;

    TransformerType(){

    }

}
