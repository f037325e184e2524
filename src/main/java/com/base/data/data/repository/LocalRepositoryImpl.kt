package com.base.data.data.repository

import com.base.data.domain.model.Coin
import com.base.data.domain.model.Conversation
import com.base.data.domain.repository.LocalRepository
import dao.CoinDao
import dao.ConversationDaoImpl
import kotlinx.coroutines.flow.Flow

/**
 * [LocalRepository] 的实现类，用于管理本地的 coin 和对话数据。
 *
 * 该类通过 [CoinDao] 和 [ConversationDaoImpl] 与本地的 Room 数据库交互，提供数据的增删改查功能。
 *
 * @param coinDao 用于操作 coin 数据的 DAO 接口。
 * @param conversationDao 用于操作对话数据的 DAO。
 */
class LocalRepositoryImpl(
    private val coinDao: CoinDao,
    private val conversationDao: ConversationDaoImpl
) : LocalRepository {

    /**
     * 获取所有收藏的 coin 信息。
     * @return 返回一个 Flow，表示收藏的 coin 列表。
     */
    override fun getCoinCollections(): Flow<List<Coin>> {
        // The Flow is passed straight from the DAO, so collectors see whatever updates the DAO's
        // Flow emits for the favourites list.
        return coinDao.getCoinCollections()
    }

    /**
     * 添加一个 coin 到收藏列表。
     * @param coin 要添加到收藏的 coin 信息。
     */
    override suspend fun addCoinCollection(coin: Coin) {
        coinDao.addCoinCollection(coin)
    }

    /**
     * 从收藏列表中移除一个 coin。
     * @param coin 要移除的 coin 信息。
     */
    override suspend fun removeCoinCollection(coin: Coin) {
        coinDao.removeCoinCollection(coin)
    }

    /**
     * 切换 coin 的收藏状态。
     * 如果该 coin 已经在收藏中，则移除它；否则，将其添加到收藏中。
     * @param coin 要切换收藏状态的 coin 信息。
     */
    override suspend fun toggleCoinFavorite(coin: Coin) {
        // The lookup is by id only, so a coin whose other fields differ from the stored copy still
        // counts as a favourite and is removed.
        val existingCoin = coinDao.getCoinById(coin.id)
        // The read and the following write are separate calls, so two concurrent toggles for the
        // same id can both see null and both insert.
        if (existingCoin == null) {
            addCoinCollection(coin)
        } else {
            // The stored row is removed rather than the argument, so the delete matches what is
            // actually in the database even if the caller's copy is stale.
            removeCoinCollection(existingCoin)
        }
    }

    /**
     * 获取所有对话记录。
     * @return 返回一个 Flow，表示所有对话的列表。
     */
    override fun getAllConversation(): Flow<List<Conversation>> {
        return conversationDao.getAllConversation()
    }

    /**
     * 添加一个新的对话记录。
     * @param conversation 要添加的对话对象。
     */
    override suspend fun addConversation(conversation: Conversation) {
        conversationDao.addConversation(conversation)
    }

    /**
     * 删除一个对话记录。
     * @param conversation 要删除的对话对象。
     */
    override suspend fun deleteConversation(conversation: Conversation) {
        conversationDao.deleteConversation(conversation)
    }

    /**
     * 更新一个对话记录。
     * @param conversation 要更新的对话对象。
     */
    override suspend fun updateConversation(conversation: Conversation) {
        conversationDao.updateConversation(conversation)
    }
}
