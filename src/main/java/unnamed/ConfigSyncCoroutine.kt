/*
 * Two suspend functions each start one sync operation on the owner's config.
 */
package unnamed

private suspend fun syncConfigDirect(owner: ConfigOwner) {
    owner.config.primarySync.syncNow()
}

private suspend fun syncConfigAlternate(owner: ConfigOwner) {
    owner.config.secondarySync.reload()
}
