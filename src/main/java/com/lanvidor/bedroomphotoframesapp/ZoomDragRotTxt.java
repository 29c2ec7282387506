package com.lanvidor.bedroomphotoframesapp;

/**
 * Declared by SetFrame for the text layer, which is never assigned or called; the text layer is
 * dragged by SetFrame's own touch listener.
 */
public class ZoomDragRotTxt {
}
