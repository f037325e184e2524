/*
 * No-op called at flow start by transformCatalogueStamps; returns Unit.
 */
package com.base.app.ui.catalogue.stamp

internal suspend inline fun ignoreCatalogueStampsUpdate() = Unit
