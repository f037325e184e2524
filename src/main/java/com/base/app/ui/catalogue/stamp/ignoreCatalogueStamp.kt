/*
 * A suspending no-op: calling it does nothing and returns Unit.
 */
package com.base.app.ui.catalogue.stamp

internal suspend inline fun ignoreCatalogueStamp() = Unit
