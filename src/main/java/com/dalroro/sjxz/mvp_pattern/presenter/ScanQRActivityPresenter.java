/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.dalroro.sjxz.mvp_pattern.presenter;

public class ScanQRActivityPresenter
{
}
