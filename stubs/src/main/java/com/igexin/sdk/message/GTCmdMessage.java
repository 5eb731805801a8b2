// Stand-in for Getui push (com.igexin.sdk): the receipt of a push command. There is no push server
// here, so none is ever delivered; the type exists for the callback's signature.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
